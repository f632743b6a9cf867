/*
 * Binds a list-item layout under a RelativeLayout root that holds three image views and one
 * AppTextView. inflate builds the layout and passes its root to bind. bind finds the four children
 * and also stores the root under a second field, so rootView and rlActivityRoot always refer to
 * the same object.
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

public final class RecyclerActivityListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityArrow;

  @NonNull
  public final ImageView ivActivityIcon;

  @NonNull
  public final ImageView ivActivityIconRed;

  @NonNull
  public final AppTextView ivActivityName;

  @NonNull
  public final RelativeLayout rlActivityRoot;

  private RecyclerActivityListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityArrow, @NonNull ImageView ivActivityIcon,
      @NonNull ImageView ivActivityIconRed, @NonNull AppTextView ivActivityName,
      @NonNull RelativeLayout rlActivityRoot) {
    this.rootView = rootView;
    this.ivActivityArrow = ivActivityArrow;
    this.ivActivityIcon = ivActivityIcon;
    this.ivActivityIconRed = ivActivityIconRed;
    this.ivActivityName = ivActivityName;
    this.rlActivityRoot = rlActivityRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.recycler_activity_list_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerActivityListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_activity_arrow;
      ImageView ivActivityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityArrow == null) {
        break missingId;
      }

      id = R.id.iv_activity_icon;
      ImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.iv_activity_icon_red;
      ImageView ivActivityIconRed = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIconRed == null) {
        break missingId;
      }

      id = R.id.iv_activity_name;
      // The name field is typed AppTextView, so a view with this id of another type throws
      // ClassCastException here.
      AppTextView ivActivityName = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityName == null) {
        break missingId;
      }

      // The root's own id is not looked up, because findChildViewById searches only descendants
      // and would not find it. The root is used directly instead, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlActivityRoot = (RelativeLayout) rootView;

      return new RecyclerActivityListItemBinding((RelativeLayout) rootView, ivActivityArrow,
          ivActivityIcon, ivActivityIconRed, ivActivityName, rlActivityRoot);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
