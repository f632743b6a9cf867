/*
 * Binds the frag_invite_friends_reward layout, a LinearLayout root with a close icon, an
 * empty-state layout, left and right LinearLayouts, a PullToRefreshRecyclerView and two TextViews.
 * inflate builds the tree and calls bind; bind walks the ids in a fixed order, storing each in id
 * before its lookup. A missing child ends the walk and raises a NullPointerException naming it by
 * resource name. The root is exposed twice, as getRoot and as rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class InviteFriendsRewardBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Typed as PullToRefreshRecyclerView; the cast in bind requires the pull_to_refresh view to be
   * of that class.
   */
  @NonNull
  public final PullToRefreshRecyclerView pullToRefresh;

  /**
   * Refers to the same object as rootView, taken by a cast in bind rather than by an id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView titleText;

  /**
   * Private: instances come only from bind, which calls this after every lookup has succeeded.
   */
  private InviteFriendsRewardBinding2(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull PullToRefreshRecyclerView pullToRefresh,
      @NonNull LinearLayout rootLayout, @NonNull TextView inviteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.emptyLayout = emptyLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.pullToRefresh = pullToRefresh;
    this.rootLayout = rootLayout;
    this.inviteText = inviteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsRewardBinding2 bind(@NonNull View rootView) {
    int id;
    // If several ids are absent only the first in this order is reported, e.g. with ll_left and
    // tv_title both missing the error names ll_left.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      PullToRefreshRecyclerView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Sits between lookups but does not touch id, so a cast failure here surfaces as
      // ClassCastException, not as a missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_invite;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new InviteFriendsRewardBinding2((LinearLayout) rootView, closeIcon, emptyLayout,
          leftLayout, rightLayout, pullToRefresh, rootLayout, inviteText, titleText);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InviteFriendsRewardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsRewardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params come from the layout's attributes, while the false
    // flag leaves attaching to the check below; a true flag with a null parent cannot be honored.
    View root = inflater.inflate(R.layout.frag_invite_friends_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
