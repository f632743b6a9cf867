/*
 * Holds the views of one buy-type row. bind looks up seven required children of the root in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException with that
 * ID's resource name. When all seven are found it casts the root to LinearLayout and stores every
 * reference in a final field. inflate creates the row from its layout and then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class ChooseBuyTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View checkView;

  @NonNull
  public final TintLinearLayout lineRoot;

  @NonNull
  public final ImageView rechargeIoc;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvFreesecret;

  @NonNull
  public final TextView tvImmediatePayment;

  @NonNull
  public final TextView tvTitle;

  private ChooseBuyTypeItemBinding(@NonNull LinearLayout rootView, @NonNull View checkView,
      @NonNull TintLinearLayout lineRoot, @NonNull ImageView rechargeIoc,
      @NonNull TextView tvContext, @NonNull TextView tvFreesecret,
      @NonNull TextView tvImmediatePayment, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.lineRoot = lineRoot;
    this.rechargeIoc = rechargeIoc;
    this.tvContext = tvContext;
    this.tvFreesecret = tvFreesecret;
    this.tvImmediatePayment = tvImmediatePayment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBuyTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the row is attached by addView below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_choose_buy_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBuyTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBuyTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to the shared error path below; id is set
    // before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.checkView;
      // No cast is written because findViewByIdRecursive's result type follows the variable it is
      // assigned to; a null result is treated as the view being absent.
      View checkView=ViewUtils.findViewByIdRecursive(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.line_root;
      TintLinearLayout lineRoot=ViewUtils.findViewByIdRecursive(rootView, id);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.recharge_ioc;
      ImageView rechargeIoc=ViewUtils.findViewByIdRecursive(rootView, id);
      if (rechargeIoc == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_freesecret;
      TextView tvFreesecret=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvFreesecret == null) {
        break missingId;
      }

      id = R.id.tv_immediate_payment;
      TextView tvImmediatePayment=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvImmediatePayment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new ChooseBuyTypeItemBinding((LinearLayout) rootView, checkView, lineRoot, rechargeIoc,
          tvContext, tvFreesecret, tvImmediatePayment, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
