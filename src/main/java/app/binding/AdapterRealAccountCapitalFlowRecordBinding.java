/*
 * Gives typed access to the views of the adapter_real_account_capital_flow_record layout. inflate
 * hands the inflated root to bind. bind looks up nine descendants of the LinearLayout root in
 * order, reuses the root itself for rootLayout, and builds the instance through the private
 * constructor. A missing view makes bind throw a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class AdapterRealAccountCapitalFlowRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fundLayout;

  /**
   * Holds the same object as rootView, so getRoot and this field both reach the one root view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView inText;

  @NonNull
  public final TextView inLabelText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView outText;

  @NonNull
  public final TextView outLabelText;

  /**
   * Typed as plain View, so a view of any class with the view_spilt id passes bind.
   */
  @NonNull
  public final View splitView;

  /**
   * rootView and llRoot both receive the same object from bind. The six TextView parameters share
   * a type, so their order must match the arguments in bind.
   */
  private AdapterRealAccountCapitalFlowRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFund, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvDate, @NonNull TextView tvIn,
      @NonNull TextView tvInText, @NonNull TextView tvNoData, @NonNull TextView tvOut,
      @NonNull TextView tvOutText, @NonNull View viewSpilt) {
    this.rootView = rootView;
    this.fundLayout = llFund;
    this.rootLayout = llRoot;
    this.recyclerView = recyclerview;
    this.dateText = tvDate;
    this.inText = tvIn;
    this.inLabelText = tvInText;
    this.noDataText = tvNoData;
    this.outText = tvOut;
    this.outLabelText = tvOutText;
    this.splitView = viewSpilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRealAccountCapitalFlowRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRealAccountCapitalFlowRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only to build layout params for the root.
    // Attaching happens below through addView.
    View root = inflater.inflate(R.layout.adapter_real_account_capital_flow_record, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRealAccountCapitalFlowRecordBinding bind(@NonNull View rootView) {
    // Records the id being looked up, which the error path reports after a break.
    int id;
    missingId: {
      id = R.id.ll_fund;
      LinearLayout llFund = ViewBindings.findChildViewById(rootView, id);
      if (llFund == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below the root. It is
      // reused here and can never trigger the missing-view path. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Example: with ll_fund present and recyclerview absent, id equals R.id.recyclerview when
      // the block is left, so the message names recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.view_spilt;
      View viewSpilt = ViewBindings.findChildViewById(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      return new AdapterRealAccountCapitalFlowRecordBinding((LinearLayout) rootView, llFund,
          llRoot, recyclerview, tvDate, tvIn, tvInText, tvNoData, tvOut, tvOutText, viewSpilt);
    }
    // Runs only after a break and turns the recorded numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
