/*
 * Holds typed references to the image and two text views of one item layout, so callers can fill
 * them without repeated lookups. A binding comes from either inflate overload, which both end in
 * bind, or from calling bind on an already inflated view. bind checks every child before the
 * private constructor runs, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class CashInMorePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivMorePayment;

  @NonNull
  public final TextView tvMorePaymentSubtitle;

  @NonNull
  public final TextView tvMorePaymentTitle;

  private CashInMorePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMorePayment, @NonNull TextView tvMorePaymentSubtitle,
      @NonNull TextView tvMorePaymentTitle) {
    this.root = rootView;
    this.ivMorePayment = ivMorePayment;
    this.tvMorePaymentSubtitle = tvMorePaymentSubtitle;
    this.tvMorePaymentTitle = tvMorePaymentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashInMorePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML are not turned into layout params,
    // because inflate has no container to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashInMorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash_in_more_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashInMorePaymentBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked image first, then subtitle, then title, and only the first absent one
      // is named; with both text views missing, the message reports tv_more_payment_subtitle.
      id = R.id.iv_more_payment;
      ImageView ivMorePayment = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePayment == null) {
        break missingId;
      }

      id = R.id.tv_more_payment_subtitle;
      TextView tvMorePaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_more_payment_title;
      TextView tvMorePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePaymentTitle == null) {
        break missingId;
      }

      return new CashInMorePaymentBinding((RelativeLayout) rootView, ivMorePayment,
          tvMorePaymentSubtitle, tvMorePaymentTitle);
    }
    // getResourceName gives the resource name rather than the numeric id, so the exception text is
    // readable; this line runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
