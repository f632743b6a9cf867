/*
 * Holds direct references to the views of one item layout: two ImageViews, two TextViews and two
 * RCRelativeLayout containers under an RCRelativeLayout root. Both inflate methods inflate that
 * layout and end in bind, which finds six required descendants by id and passes them, with the
 * root, to the private constructor. Every field is final and set only there, so an instance is a
 * fixed lookup table for views that already exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class CashInMorePaymentBinding2 implements ViewBinding {
  /**
   * The layout's root, which bind casts the given view to, so binding any other kind of view
   * throws ClassCastException.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RCRelativeLayout rltLogo;

  @NonNull
  public final RCRelativeLayout rltRootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  private CashInMorePaymentBinding2(@NonNull RCRelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivLogo, @NonNull RCRelativeLayout rltLogo,
      @NonNull RCRelativeLayout rltRootView, @NonNull TextView tvName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.rltLogo = rltLogo;
    this.rltRootView = rltRootView;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashInMorePaymentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_cash_in_more_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashInMorePaymentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashInMorePaymentBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a failed check breaks out with id naming the first view
    // missing in this order; e.g. if iv_check is found but iv_logo is not, the exception names
    // iv_logo and the later four are never searched.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rlt_logo;
      RCRelativeLayout rltLogo = ViewBindings.findChildViewById(rootView, id);
      if (rltLogo == null) {
        break missingId;
      }

      id = R.id.rlt_root_view;
      RCRelativeLayout rltRootView = ViewBindings.findChildViewById(rootView, id);
      if (rltRootView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CashInMorePaymentBinding2((RCRelativeLayout) rootView, ivCheck, ivLogo, rltLogo,
          rltRootView, tvName, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
