/*
 * Binds a layout of four TextViews under a TintLinearLayout root. The inflate methods and direct
 * callers all converge on bind, which requires each of the four ids to be present under the root
 * and otherwise throws, so a returned instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class CheckInSuccessV3Binding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvNextAmount;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardDesc;

  private CheckInSuccessV3Binding(@NonNull TintLinearLayout rootView, @NonNull TextView tvGotIt,
      @NonNull TextView tvNextAmount, @NonNull TextView tvReward,
      @NonNull TextView tvRewardDesc) {
    this.rootView = rootView;
    this.tvGotIt = tvGotIt;
    this.tvNextAmount = tvNextAmount;
    this.tvReward = tvReward;
    this.tvRewardDesc = tvRewardDesc;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInSuccessV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate creates a fresh view tree on every call; bind only looks up views in it and does no
    // inflating itself.
    View root = inflater.inflate(R.layout.activity_check_in_success_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInSuccessV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInSuccessV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the rest; with tv_reward missing,
      // tv_got_it and tv_next_amount have already been found but id now refers to tv_reward, which
      // is what the message reports.
      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_next_amount;
      TextView tvNextAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAmount == null) {
        break missingId;
      }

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

      // The cast is checked only at run time: a root that is not a TintLinearLayout throws
      // ClassCastException here, after all four lookups have passed.
      return new CheckInSuccessV3Binding((TintLinearLayout) rootView, tvGotIt, tvNextAmount,
          tvReward, tvRewardDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
