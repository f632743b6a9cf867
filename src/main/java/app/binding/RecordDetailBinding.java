/*
 * Binds the views of the dialog_record_detail layout to typed, final fields. inflate builds the
 * tree and passes its root to bind. bind looks up twelve child ids in a fixed order, including a
 * RecyclerView and several TextViews. It returns a binding holding all of them, or throws naming
 * the first id it could not find. The binding only holds references, and filling the texts or list
 * is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class RecordDetailBinding implements ViewBinding {
  /**
   * The root is private and returned through getRoot. bind's final cast requires the layout root
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout reasonLayout;

  /**
   * Exposed only as a view. Any adapter or layout manager must be set by the caller, since none is
   * set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView amountToBeClaimedText;

  @NonNull
  public final TextView convertedCashText;

  @NonNull
  public final TextView formulaText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView timeOfPaymentText;

  @NonNull
  public final TextView totalProfitText;

  /**
   * Private, so instances exist only through bind, after all twelve lookups returned non-null
   * views.
   */
  private RecordDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llReason, @NonNull RecyclerView recyclerView,
      @NonNull TextView textDetails, @NonNull TextView tvAmountToBeClaimed,
      @NonNull TextView tvConvertedCash, @NonNull TextView tvFormula, @NonNull TextView tvName,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvReason,
      @NonNull TextView tvTimeOfPayment, @NonNull TextView tvTotalProfit) {
    this.root = rootView;
    this.closeIcon = ivClose;
    this.reasonLayout = llReason;
    this.recyclerView = recyclerView;
    this.detailsText = textDetails;
    this.amountToBeClaimedText = tvAmountToBeClaimed;
    this.convertedCashText = tvConvertedCash;
    this.formulaText = tvFormula;
    this.nameText = tvName;
    this.paymentAmountText = tvPaymentAmount;
    this.reasonText = tvReason;
    this.timeOfPaymentText = tvTimeOfPayment;
    this.totalProfitText = tvTotalProfit;
  }

  /**
   * Returns the root LinearLayout given to bind, narrower than ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a null parent and no attach, the root is returned detached and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater produce matching layout params. Attachment is done
    // separately, so bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_record_detail, parent, false);
    // If this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on an already inflated tree, provided it contains every id below under a
   * LinearLayout root.
   */
  @NonNull
  public static RecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this block for the throw below. The return runs only when all
    // twelve lookups succeed, and only the first missing id in this order is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, R.id.ll_reason);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById looks through the root's descendants, not the root itself, and returns
      // null if the id is absent. A view with this id that is not a RecyclerView fails with
      // ClassCastException instead.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, R.id.text_details);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.tv_amount_to_be_claimed;
      TextView tvAmountToBeClaimed = ViewBindings.findChildViewById(rootView, R.id.tv_amount_to_be_claimed);
      if (tvAmountToBeClaimed == null) {
        break missingId;
      }

      id = R.id.tv_converted_cash;
      TextView tvConvertedCash = ViewBindings.findChildViewById(rootView, R.id.tv_converted_cash);
      if (tvConvertedCash == null) {
        break missingId;
      }

      id = R.id.tv_formula;
      TextView tvFormula = ViewBindings.findChildViewById(rootView, R.id.tv_formula);
      if (tvFormula == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, R.id.tv_payment_amount);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time_of_payment;
      TextView tvTimeOfPayment = ViewBindings.findChildViewById(rootView, R.id.tv_time_of_payment);
      if (tvTimeOfPayment == null) {
        break missingId;
      }

      id = R.id.tv_total_profit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, R.id.tv_total_profit);
      if (tvTotalProfit == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded. A root of another class throws
      // ClassCastException rather than the missing-view error.
      return new RecordDetailBinding((LinearLayout) rootView, ivClose, llReason, recyclerView,
          textDetails, tvAmountToBeClaimed, tvConvertedCash, tvFormula, tvName, tvPaymentAmount,
          tvReason, tvTimeOfPayment, tvTotalProfit);
    }
    // id holds the failed lookup's id. For example, a missing tv_formula gives a name of the form
    // package:id/tv_formula, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
