/*
 * Holds typed references to seven record views of view_option_trade_history_tab_list, each its own
 * custom view class, under a RelativeLayout root. Both inflate overloads pass the inflated root to
 * bind. bind looks the seven up by ID in a fixed order and throws NullPointerException naming the
 * first one missing; only when all are found is the binding built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.optiontrade.view.EwalletAccountIntoRecordView;
import com.brilaria.fastxtrend.module.optiontrade.view.RealAccountCapitalFlowRecordView;
import com.brilaria.fastxtrend.module.optiontrade.view.RealAccountIntoRecordView;
import com.brilaria.fastxtrend.module.optiontrade.view.RealAccountLargeTradeRecordView;
import com.brilaria.fastxtrend.module.optiontrade.view.RealAccountOutRecordView;
import com.brilaria.fastxtrend.module.optiontrade.view.RealAccountQuickRecordView;
import com.brilaria.fastxtrend.module.optiontrade.view.SimulatedAccountIntoRecordView;
import com.brilaria.trade211.R;

public final class ViewOptionTradeHistoryTabListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Each field has a distinct type, so a swapped constructor argument would not compile, unlike
   * bindings holding several views of one class.
   */
  @NonNull
  public final EwalletAccountIntoRecordView ewalletAccountIntoRecord;

  @NonNull
  public final RealAccountCapitalFlowRecordView realAccountCapitalFlowRecord;

  @NonNull
  public final RealAccountIntoRecordView realAccountIntoRecord;

  @NonNull
  public final RealAccountLargeTradeRecordView realAccountLargeTradeRecord;

  @NonNull
  public final RealAccountOutRecordView realAccountOutRecord;

  @NonNull
  public final RealAccountQuickRecordView realAccountQuickRecord;

  @NonNull
  public final SimulatedAccountIntoRecordView simulatedAccountIntoRecord;

  /**
   * Only stores the references; the views are not configured here.
   */
  private ViewOptionTradeHistoryTabListBinding(@NonNull RelativeLayout rootView,
      @NonNull EwalletAccountIntoRecordView viewEwalletAccountIntoRecord,
      @NonNull RealAccountCapitalFlowRecordView viewRealAccountCapitalFlowRecord,
      @NonNull RealAccountIntoRecordView viewRealAccountIntoRecord,
      @NonNull RealAccountLargeTradeRecordView viewRealAccountLargeTradeRecord,
      @NonNull RealAccountOutRecordView viewRealAccountOutRecord,
      @NonNull RealAccountQuickRecordView viewRealAccountQuickRecord,
      @NonNull SimulatedAccountIntoRecordView viewSimulatedAccountIntoRecord) {
    this.root = rootView;
    this.ewalletAccountIntoRecord = viewEwalletAccountIntoRecord;
    this.realAccountCapitalFlowRecord = viewRealAccountCapitalFlowRecord;
    this.realAccountIntoRecord = viewRealAccountIntoRecord;
    this.realAccountLargeTradeRecord = viewRealAccountLargeTradeRecord;
    this.realAccountOutRecord = viewRealAccountOutRecord;
    this.realAccountQuickRecord = viewRealAccountQuickRecord;
    this.simulatedAccountIntoRecord = viewSimulatedAccountIntoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOptionTradeHistoryTabListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionTradeHistoryTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so when attachToParent is true the view is added by hand below,
    // and the parent must be non-null for that call.
    View root = inflater.inflate(R.layout.view_option_trade_history_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionTradeHistoryTabListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first overwrites id, so a break leaves the failing ID in place for
    // getResourceName below.
    missingId: {
      id = R.id.view_ewallet_account_into_record;
      // If the view at this ID exists but is not an EwalletAccountIntoRecordView, the assignment
      // throws ClassCastException rather than taking the null branch.
      EwalletAccountIntoRecordView viewEwalletAccountIntoRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewEwalletAccountIntoRecord == null) {
        break missingId;
      }

      id = R.id.view_real_account_capital_flow_record;
      RealAccountCapitalFlowRecordView viewRealAccountCapitalFlowRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRealAccountCapitalFlowRecord == null) {
        break missingId;
      }

      id = R.id.view_real_account_into_record;
      RealAccountIntoRecordView viewRealAccountIntoRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRealAccountIntoRecord == null) {
        break missingId;
      }

      // The ID contains a capital L, view_real_account_Large_trade_record, and must match the
      // layout exactly.
      id = R.id.view_real_account_Large_trade_record;
      RealAccountLargeTradeRecordView viewRealAccountLargeTradeRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRealAccountLargeTradeRecord == null) {
        break missingId;
      }

      id = R.id.view_real_account_out_record;
      RealAccountOutRecordView viewRealAccountOutRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRealAccountOutRecord == null) {
        break missingId;
      }

      id = R.id.view_real_account_quick_record;
      RealAccountQuickRecordView viewRealAccountQuickRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRealAccountQuickRecord == null) {
        break missingId;
      }

      // Last lookup; if only view_simulated_account_into_record is missing, the message names it
      // after six successful lookups.
      id = R.id.view_simulated_account_into_record;
      SimulatedAccountIntoRecordView viewSimulatedAccountIntoRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewSimulatedAccountIntoRecord == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ViewOptionTradeHistoryTabListBinding((RelativeLayout) rootView,
          viewEwalletAccountIntoRecord, viewRealAccountCapitalFlowRecord, viewRealAccountIntoRecord,
          viewRealAccountLargeTradeRecord, viewRealAccountOutRecord, viewRealAccountQuickRecord,
          viewSimulatedAccountIntoRecord);
    }
    // For a missing view_real_account_out_record, id holds that resource and the message ends in
    // its name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
