/*
 * Binds a dialog layout with a RelativeLayout root, three TextViews and one AppTextView. The two
 * inflate methods inflate that layout and pass the result to bind, which looks up the four ids in
 * order and either returns a filled instance or throws naming the first id it could not find.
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

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class HighRewardRechargeGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContineDeposit;

  @NonNull
  public final AppTextView tvDeposit;

  @NonNull
  public final TextView tvTip;

  private HighRewardRechargeGuide2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvContineDeposit,
      @NonNull AppTextView tvDeposit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContineDeposit = tvContineDeposit;
    this.tvDeposit = tvDeposit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighRewardRechargeGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent; bind needs that root, since it casts it and searches beneath it.
    View root = inflater.inflate(R.layout.dialog_high_reward_recharge_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighRewardRechargeGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighRewardRechargeGuide2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_contine_deposit;
      TextView tvContineDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvContineDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      // Typed as AppTextView; if the view with this id is some other TextView, the assignment from
      // the generic lookup fails with ClassCastException rather than yielding null.
      AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new HighRewardRechargeGuide2Binding((RelativeLayout) rootView, tvContent,
          tvContineDeposit, tvDeposit, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException carrying the resource name, so callers
    // see which id the layout lacks rather than hitting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
