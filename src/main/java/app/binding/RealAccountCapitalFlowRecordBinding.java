/*
 * Exposes the views of the view_option_trade_real_account_capital_flow_record layout through final
 * fields: a LinearLayout root with nine required children, among them a PullToRefreshRecyclerView.
 * Callers get an instance through either inflate overload, which delegates to bind, or by calling
 * bind on an existing tree. bind looks each id up below the root in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. An instance is therefore only built
 * with all nine views present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class RealAccountCapitalFlowRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.real_account_capital_flow_pull_to_refresh, unlike the other fields, whose
   * names follow their ids.
   */
  @NonNull
  public final PullToRefreshRecyclerView capitalFlowList;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout fund;

  /**
   * inAmount and inText are distinct views from R.id.tv_in and R.id.tv_in_text. outAmount and
   * outText pair up the same way with tv_out and tv_out_text.
   */
  @NonNull
  public final TextView inAmount;

  @NonNull
  public final TextView inText;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView outAmount;

  @NonNull
  public final TextView outText;

  @NonNull
  public final RelativeLayout title;

  /**
   * Seven parameters are TextView, so their order must match the call in bind exactly; a swap
   * compiles but binds the wrong view.
   */
  private RealAccountCapitalFlowRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFund, @NonNull PullToRefreshRecyclerView realAccountCapitalFlowPullToRefresh,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvDate, @NonNull TextView tvIn,
      @NonNull TextView tvInText, @NonNull TextView tvNoData, @NonNull TextView tvOut,
      @NonNull TextView tvOutText) {
    this.root = rootView;
    this.fund = llFund;
    this.capitalFlowList = realAccountCapitalFlowPullToRefresh;
    this.title = rlTitle;
    this.date = tvDate;
    this.inAmount = tvIn;
    this.inText = tvInText;
    this.noData = tvNoData;
    this.outAmount = tvOut;
    this.outText = tvOutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RealAccountCapitalFlowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealAccountCapitalFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout's own root for bind. The parent only
    // supplies LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_option_trade_real_account_capital_flow_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealAccountCapitalFlowRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ll_fund;
      LinearLayout llFund = ViewBindings.findChildViewById(rootView, id);
      if (llFund == null) {
        break missingId;
      }

      id = R.id.real_account_capital_flow_pull_to_refresh;
      PullToRefreshRecyclerView capitalFlowList = ViewBindings.findChildViewById(rootView, id);
      if (capitalFlowList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_in_text;
      TextView tvInText = ViewBindings.findChildViewById(rootView, id);
      if (tvInText == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_out_text;
      TextView tvOutText = ViewBindings.findChildViewById(rootView, id);
      if (tvOutText == null) {
        break missingId;
      }

      // If the tree's root is not a LinearLayout, this cast throws ClassCastException even after
      // every child lookup succeeded.
      return new RealAccountCapitalFlowRecordBinding((LinearLayout) rootView, llFund,
          capitalFlowList, rlTitle, tvDate, tvIn, tvInText, tvNoData, tvOut, tvOutText);
    }
    // id still holds the failed lookup's resource id, e.g. R.id.tv_no_data when only that view is
    // absent, and the message then ends in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
