/*
 * Holds typed references into the view tree inflated from R.layout.frag_recharge_benefits: a
 * LinearLayout root and nine required children, namely a LinearLayout, a NestedScrollView, two
 * RecyclerViews and five TextViews. inflate creates the tree and bind looks up each child by id in
 * a fixed order. bind returns the holder when all children are present and otherwise throws a
 * NullPointerException that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class RechargeBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout qaLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from R.id.recycler_view, while qaRecyclerView comes from R.id.rv_qa. Both are
   * RecyclerView, so only the id decides which field gets which list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView qaRecyclerView;

  @NonNull
  public final TextView financialSecurityText;

  @NonNull
  public final TextView giftAmountRatioText;

  @NonNull
  public final TextView moreQaText;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView rechargeText;

  /**
   * The two RecyclerView parameters are adjacent and share a type, as are the five TextViews, so
   * the order here must match the call in bind or fields silently point at the wrong views.
   */
  private RechargeBenefitsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQa,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvQa, @NonNull TextView tvFinancialSecurity,
      @NonNull TextView tvGiftAmountRatio, @NonNull TextView tvMoreQa,
      @NonNull TextView tvOrderNum, @NonNull TextView tvRecharge) {
    this.root = rootView;
    this.qaLayout = llQa;
    this.scrollView = nsv;
    // The parameter recyclerView shadows the field of the same name, so the this. prefix is what
    // makes this line write the field.
    this.recyclerView = recyclerView;
    this.qaRecyclerView = rvQa;
    this.financialSecurityText = tvFinancialSecurity;
    this.giftAmountRatioText = tvGiftAmountRatio;
    this.moreQaText = tvMoreQa;
    this.orderNumText = tvOrderNum;
    this.rechargeText = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so parent only supplies layout params; when attachToParent is true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_recharge_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      // If, for example, ll_qa is found but nsv is missing, id holds R.id.nsv at the break and the
      // seven later ids are not searched.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.tv_financial_security;
      TextView tvFinancialSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancialSecurity == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount_ratio;
      TextView tvGiftAmountRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmountRatio == null) {
        break missingId;
      }

      id = R.id.tv_more_qa;
      TextView tvMoreQa = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQa == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new RechargeBenefitsBinding((LinearLayout) rootView, llQa, nsv, recyclerView, rvQa,
          tvFinancialSecurity, tvGiftAmountRatio, tvMoreQa, tvOrderNum, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
