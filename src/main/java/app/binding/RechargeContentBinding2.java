/*
 * Binds the vertical recharge content item layout: nine child views found by ID under a
 * LinearLayout root. inflate creates the layout and passes its top view to bind. bind looks up
 * each child in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first missing ID.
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
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

public final class RechargeContentBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as plain View and found through the camelCase ID checkView, unlike the underscore IDs
   * used for the other fields.
   */
  @NonNull
  public final View checkMarkView;

  /**
   * A RelativeLayout, even though its ID begins with fl_.
   */
  @NonNull
  public final RelativeLayout rechargeIocLayout;

  /**
   * A child view found by the line_root ID. It is separate from the LinearLayout held in root.
   */
  @NonNull
  public final TintLinearLayout lineLayout;

  @NonNull
  public final RoundImageView rechargeImage;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final TextView freeSecretText;

  @NonNull
  public final TextView immediatePaymentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View splitView;

  private RechargeContentBinding2(@NonNull LinearLayout rootView, @NonNull View checkView,
      @NonNull RelativeLayout flRechargeIoc, @NonNull TintLinearLayout lineRoot,
      @NonNull RoundImageView rechargeIoc, @NonNull TextView tvContext,
      @NonNull TextView tvFreesecret, @NonNull TextView tvImmediatePayment, @NonNull TextView tvTitle,
      @NonNull View viewSpilt) {
    this.root = rootView;
    this.checkMarkView = checkView;
    this.rechargeIocLayout = flRechargeIoc;
    this.lineLayout = lineRoot;
    this.rechargeImage = rechargeIoc;
    this.contextText = tvContext;
    this.freeSecretText = tvFreesecret;
    this.immediatePaymentText = tvImmediatePayment;
    this.titleText = tvTitle;
    this.splitView = viewSpilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same inflate-detached-then-addView pattern as the other bindings. It means bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_recharge_content_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeContentBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order of checks: check view, icon container, line root, icon, context, free-secret,
    // immediate payment, title, split view. The first absent one is the one reported.
    missingId: {
      id = R.id.checkView;
      View checkView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.fl_recharge_ioc;
      RelativeLayout flRechargeIoc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (flRechargeIoc == null) {
        break missingId;
      }

      id = R.id.line_root;
      TintLinearLayout lineRoot = ViewUtils.findViewByIdRecursive(rootView, id);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.recharge_ioc;
      RoundImageView rechargeIoc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rechargeIoc == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_freesecret;
      TextView tvFreesecret = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvFreesecret == null) {
        break missingId;
      }

      id = R.id.tv_immediate_payment;
      TextView tvImmediatePayment = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvImmediatePayment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      // Typed as View, so any view class with this ID is accepted.
      View viewSpilt = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only type check on the root, and it runs after all nine
      // lookups.
      return new RechargeContentBinding2((LinearLayout) rootView, checkView, flRechargeIoc,
          lineRoot, rechargeIoc, tvContext, tvFreesecret, tvImmediatePayment, tvTitle, viewSpilt);
    }
    // getResourceName supplies the readable ID for the message. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
