/*
 * Binds the frag_invite_friends_user layout: its RelativeLayout root and nine required children,
 * including a custom nested scroll view and a RecyclerView, become public final fields. Both
 * inflate overloads inflate the layout and hand the root to bind, which can also be called on a
 * root inflated elsewhere. bind looks the children up one at a time and either returns a fully
 * populated holder or throws a NullPointerException naming the first ID that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.module.invitefriends.view.InviteFriendUserNestedScrollView;
import com.brilaria.trade211.R;

public final class InviteFriendsUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final InviteFriendUserNestedScrollView pullToRefreshNsv;

  @NonNull
  public final RecyclerView recyclerType;

  /**
   * rlSwitchType is a child RelativeLayout found by ID, separate from the private root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlSwitchType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTemp;

  /**
   * viewTemp is held as a plain View, so any view class carrying view_temp satisfies the lookup.
   */
  @NonNull
  public final View viewTemp;

  private InviteFriendsUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull InviteFriendUserNestedScrollView pullToRefreshNsv,
      @NonNull RecyclerView recyclerType, @NonNull RelativeLayout rlSwitchType,
      @NonNull TextView tvType, @NonNull TextView tvTypeTemp, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.pullToRefreshNsv = pullToRefreshNsv;
    this.recyclerType = recyclerType;
    this.rlSwitchType = rlSwitchType;
    this.tvType = tvType;
    this.tvTypeTemp = tvTypeTemp;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsUserBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order; a null result breaks here with id still set, so if iv_close,
    // ll_left and ll_right are found but pull_to_refresh_nsv is absent, the message names
    // pull_to_refresh_nsv and the remaining five lookups never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_nsv;
      InviteFriendUserNestedScrollView pullToRefreshNsv = ViewUtils.findViewByIdRecursive(rootView, id);
      if (pullToRefreshNsv == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = ViewUtils.findViewByIdRecursive(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.rl_switch_type;
      RelativeLayout rlSwitchType = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rlSwitchType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_temp;
      TextView tvTypeTemp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTypeTemp == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Built only once all nine children are found, so none of the public fields is ever null;
      // the root cast throws ClassCastException if the root is not a RelativeLayout.
      return new InviteFriendsUserBinding((RelativeLayout) rootView, ivClose, llLeft, llRight,
          pullToRefreshNsv, recyclerType, rlSwitchType, tvType, tvTypeTemp, viewTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InviteFriendsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is done below, and with a
    // null parent and attachToParent true that step throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_invite_friends_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
