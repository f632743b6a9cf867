/*
 * Binds one recharge-type row, exposing a check view, an icon container and RoundImageView, a
 * TintLinearLayout, four text views and a split view. The row is either inflated, with optional
 * attachment to a parent, or bound from an existing tree. Both paths end in bind, which requires
 * all nine children and names the first missing one in a NullPointerException.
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

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

public final class RechargeTypeToBePaidItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field; the same holds
   * for splitView.
   */
  @NonNull
  public final View checkView;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final TextView freeSecretText;

  @NonNull
  public final TextView immediatePaymentText;

  @NonNull
  public final RelativeLayout rechargeIocLayout;

  @NonNull
  public final RoundImageView rechargeIcon;

  @NonNull
  public final TintLinearLayout lineRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View splitView;

  /**
   * Arguments follow the lookup order in bind, so flRechargeIoc comes before lineRoot and
   * rechargeIoc. The fields are assigned by name and declared in a different order.
   */
  private RechargeTypeToBePaidItemBinding(@NonNull LinearLayout rootView, @NonNull View checkView,
      @NonNull RelativeLayout flRechargeIoc, @NonNull TintLinearLayout lineRoot,
      @NonNull RoundImageView rechargeIoc, @NonNull TextView tvContext,
      @NonNull TextView tvFreesecret, @NonNull TextView tvImmediatePayment,
      @NonNull TextView tvTitle, @NonNull View viewSpilt) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.rechargeIocLayout = flRechargeIoc;
    this.lineRoot = lineRoot;
    this.rechargeIcon = rechargeIoc;
    this.contextText = tvContext;
    this.freeSecretText = tvFreesecret;
    this.immediatePaymentText = tvImmediatePayment;
    this.titleText = tvTitle;
    this.splitView = viewSpilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeTypeToBePaidItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeTypeToBePaidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters from parent.
    // addView then runs only if requested, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recharge_type_to_be_paid_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeTypeToBePaidItemBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order, each storing its ID in id first. If, say, tv_freesecret is
    // absent, the first five lookups succeed, id equals R.id.tv_freesecret, and the break skips
    // straight to the throw.
    missingId: {
      id = R.id.checkView;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.fl_recharge_ioc;
      RelativeLayout flRechargeIoc = ViewBindings.findChildViewById(rootView, id);
      if (flRechargeIoc == null) {
        break missingId;
      }

      id = R.id.line_root;
      TintLinearLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.recharge_ioc;
      RoundImageView rechargeIoc = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIoc == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_freesecret;
      TextView tvFreesecret = ViewBindings.findChildViewById(rootView, id);
      if (tvFreesecret == null) {
        break missingId;
      }

      id = R.id.tv_immediate_payment;
      TextView tvImmediatePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatePayment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      View viewSpilt = ViewBindings.findChildViewById(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new RechargeTypeToBePaidItemBinding((LinearLayout) rootView, checkView, flRechargeIoc,
          lineRoot, rechargeIoc, tvContext, tvFreesecret, tvImmediatePayment, tvTitle, viewSpilt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
