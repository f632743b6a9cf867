/*
 * Binds a layout with a LinearLayout root and two child views, an ImageView and an AppTextView,
 * that callers reach as fields. Instances come only through bind, directly or via inflate, and
 * bind throws NullPointerException naming the first of the two ids it fails to find.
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

public final class ItemInviteSharIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivSharIcon;

  @NonNull
  public final AppTextView tvSharName;

  private ItemInviteSharIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSharIcon, @NonNull AppTextView tvSharName) {
    this.root = rootView;
    this.ivSharIcon = ivSharIcon;
    this.tvSharName = tvSharName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInviteSharIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteSharIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The root is added to it only when
    // attachToParent is true, and a null parent then fails on addView.
    View root = inflater.inflate(R.layout.item_invite_shar_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteSharIconLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_shar_icon;
      ImageView ivSharIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSharIcon == null) {
        break missingId;
      }

      id = R.id.tv_shar_name;
      // Reached only after iv_shar_icon was found, so if both ids are missing the error names
      // iv_shar_icon.
      AppTextView tvSharName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharName == null) {
        break missingId;
      }

      // A view with either id but a different class would already have thrown ClassCastException
      // at its assignment, before this line.
      return new ItemInviteSharIconLayoutBinding((LinearLayout) rootView, ivSharIcon, tvSharName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
