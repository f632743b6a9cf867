/*
 * Holds typed references to the five child views of the adapter_level_privileage layout, whose top
 * view must be an RCRelativeLayout. inflate creates the tree and passes its root to bind. bind
 * finds each child by id and returns a new holder, or throws a NullPointerException naming the
 * first id not found. Nothing here sets text or images; the holder only exposes the views through
 * its final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class LevelPrivilegeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RCRelativeLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivLevelIconStatus;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelText;

  @NonNull
  public final TextView tvLevelTitle;

  private LevelPrivilegeBinding(@NonNull RCRelativeLayout rootView, @NonNull ImageView ivLevelIcon,
      @NonNull ImageView ivLevelIconStatus, @NonNull TextView tvLevelDesc,
      @NonNull TextView tvLevelText, @NonNull TextView tvLevelTitle) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.ivLevelIconStatus = ivLevelIconStatus;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelText = tvLevelText;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own top view instead of parent;
    // bind casts and stores that view as the root.
    View root = inflater.inflate(R.layout.adapter_level_privileage, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom. The first null result breaks out with id still set to that lookup,
    // so later ids are not tried.
    missingId: {
      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_icon_status;
      ImageView ivLevelIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIconStatus == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_text;
      TextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an RCRelativeLayout.
      return new LevelPrivilegeBinding((RCRelativeLayout) rootView, ivLevelIcon, ivLevelIconStatus,
          tvLevelDesc, tvLevelText, tvLevelTitle);
    }
    // Reached only through a break above; converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
