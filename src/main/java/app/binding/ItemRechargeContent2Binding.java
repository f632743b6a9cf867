/*
 * Gives typed access to a content row whose LinearLayout root holds a check marker, an icon
 * container with a round image, an inner LinearLayout and four text views. Both inflate overloads
 * inflate the row and pass it to bind. bind resolves the eight children in order and builds the
 * binding only when all are found; otherwise it throws naming the first missing id. lineRoot is a
 * child found by id, separate from the root returned by getRoot.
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

import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

public final class ItemRechargeContent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View checkView;

  @NonNull
  public final RelativeLayout flRechargeIoc;

  /**
   * Looked up as a child by R.id.line_root, so it is a different view from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout lineRoot;

  @NonNull
  public final RoundImageView rechargeIoc;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvFreesecret;

  @NonNull
  public final TextView tvImmediatePayment;

  @NonNull
  public final TextView tvTitle;

  private ItemRechargeContent2Binding(@NonNull LinearLayout rootView, @NonNull View checkView,
      @NonNull RelativeLayout flRechargeIoc, @NonNull LinearLayout lineRoot,
      @NonNull RoundImageView rechargeIoc, @NonNull TextView tvContext,
      @NonNull TextView tvFreesecret, @NonNull TextView tvImmediatePayment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.flRechargeIoc = flRechargeIoc;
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
  public static ItemRechargeContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so bind always gets the
    // row root.
    View root = inflater.inflate(R.layout.item_recharge_content2, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeContent2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing child; e.g. if
    // tv_freesecret is absent, checkView through tv_context pass and the exception names
    // tv_freesecret.
    missingId: {
      id = R.id.checkView;
      View checkView = ViewBindings.findChildViewById(rootView, R.id.checkView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.fl_recharge_ioc;
      RelativeLayout flRechargeIoc = ViewBindings.findChildViewById(rootView, R.id.fl_recharge_ioc);
      if (flRechargeIoc == null) {
        break missingId;
      }

      id = R.id.line_root;
      LinearLayout lineRoot = ViewBindings.findChildViewById(rootView, R.id.line_root);
      if (lineRoot == null) {
        break missingId;
      }

      id = R.id.recharge_ioc;
      RoundImageView rechargeIoc = ViewBindings.findChildViewById(rootView, R.id.recharge_ioc);
      if (rechargeIoc == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, R.id.tv_context);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_freesecret;
      TextView tvFreesecret = ViewBindings.findChildViewById(rootView, R.id.tv_freesecret);
      if (tvFreesecret == null) {
        break missingId;
      }

      id = R.id.tv_immediate_payment;
      TextView tvImmediatePayment = ViewBindings.findChildViewById(rootView, R.id.tv_immediate_payment);
      if (tvImmediatePayment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemRechargeContent2Binding((LinearLayout) rootView, checkView, flRechargeIoc,
          lineRoot, rechargeIoc, tvContext, tvFreesecret, tvImmediatePayment, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
