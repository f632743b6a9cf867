/*
 * Holds the three text views of the item_claim_rewards_success layout together with its
 * RelativeLayout root. inflate builds the layout unattached, optionally adds it to a parent, and
 * hands the root to bind. bind finds each text view by ID in a fixed order and stops at the first
 * one it cannot find. It then throws with that ID's resource name, so a holder only exists when
 * all three views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ClaimRewardsSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvRewardTop;

  private ClaimRewardsSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvReward,
      @NonNull TextView tvRewardDesc, @NonNull TextView tvRewardTop) {
    this.rootView = rootView;
    this.tvReward = tvReward;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardTop = tvRewardTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimRewardsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not applied until it is
    // added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimRewardsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind needs. Adding it to the
    // parent by hand afterwards gives the same attachment, but only with a non-null parent.
    View root = inflater.inflate(R.layout.item_claim_rewards_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimRewardsSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order tv_reward, tv_reward_desc, tv_reward_top. If several are absent,
      // the earliest in this order is the one reported.
      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_reward_top;
      TextView tvRewardTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new ClaimRewardsSuccessBinding((RelativeLayout) rootView, tvReward, tvRewardDesc,
          tvRewardTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
