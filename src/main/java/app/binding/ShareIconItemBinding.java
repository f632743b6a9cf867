/*
 * Binds the item_shar_icon_layout layout: a LinearLayout root with an ImageView and an AppTextView
 * that bind looks up by id and stores in public final fields. inflate builds the tree and passes
 * its root to bind. A layout without either id fails immediately with a NullPointerException
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class ShareIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSharIcon;

  @NonNull
  public final AppTextView tvSharName;

  private ShareIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSharIcon,
      @NonNull AppTextView tvSharName) {
    this.rootView = rootView;
    this.ivSharIcon = ivSharIcon;
    this.tvSharName = tvSharName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. The addView
    // below attaches the root when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_shar_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareIconItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_shar_icon;
      ImageView ivSharIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSharIcon == null) {
        break missingId;
      }

      id = R.id.tv_shar_name;
      // AppTextView is the expected class. Another TextView type under tv_shar_name makes this
      // assignment throw ClassCastException instead of breaking out.
      AppTextView tvSharName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharName == null) {
        break missingId;
      }

      // The cast runs after both lookups, so the LinearLayout root type is checked last.
      return new ShareIconItemBinding((LinearLayout) rootView, ivSharIcon, tvSharName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
