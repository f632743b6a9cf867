/*
 * Holds typed references to the views of the item_analysis_tab layout: a RelativeLayout root, an
 * arrow ImageView and an AppTextView name label. The inflate methods build the layout and pass it
 * to bind, which finds each child by id and throws if one is absent, so every field of a returned
 * binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class AnalysisTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * The same object as the root; bind takes it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppTextView nameText;

  private AnalysisTabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull RelativeLayout rootLayout, @NonNull AppTextView nameText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break the code below can name the exact view
    // that was not found.
    missingId: {
      id = R.id.iv_activity_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      AppTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AnalysisTabItemBinding((RelativeLayout) rootView, arrowIcon, rootLayout, nameText);
    }
    // Reached only through a break; if tv_name is absent, id still holds R.id.tv_name and the
    // message ends with its full package:id/tv_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AnalysisTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are built from the layout's attributes, but
    // attaching is done by hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_analysis_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
