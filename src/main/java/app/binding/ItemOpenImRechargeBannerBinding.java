/*
 * Binds a banner layout whose RelativeLayout root holds an AppButton, a close image and two text
 * views, each exposed as a final field. Either inflate overload inflates the layout and delegates
 * to bind. bind checks the four children in order and throws a NullPointerException naming the
 * first one it cannot find. getRoot returns the RelativeLayout root itself.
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

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class ItemOpenImRechargeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButton btnRecharge;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final TextView tvRechargeDesc;

  @NonNull
  public final TextView tvRechargeDowntime;

  private ItemOpenImRechargeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButton btnRecharge, @NonNull ImageView ivBannerClose,
      @NonNull TextView tvRechargeDesc, @NonNull TextView tvRechargeDowntime) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivBannerClose = ivBannerClose;
    this.tvRechargeDesc = tvRechargeDesc;
    this.tvRechargeDowntime = tvRechargeDowntime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenImRechargeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenImRechargeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent gives the root layout params from that
    // parent without attaching it, so the returned root is the banner, not the parent.
    View root = inflater.inflate(R.layout.item_open_im_recharge_banner, parent, false);
    // A true attachToParent with a null parent would fail on addView, so parent must be supplied
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenImRechargeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order with id updated first; e.g. if only tv_recharge_downtime is
    // missing, the first three pass and the message names that entry.
    missingId: {
      id = R.id.btn_recharge;
      AppButton btnRecharge = ViewBindings.findChildViewById(rootView, R.id.btn_recharge);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_banner_close;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, R.id.iv_banner_close);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc;
      TextView tvRechargeDesc = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_desc);
      if (tvRechargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_recharge_downtime;
      TextView tvRechargeDowntime = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_downtime);
      if (tvRechargeDowntime == null) {
        break missingId;
      }

      // The cast requires the banner layout's root element to be a RelativeLayout.
      return new ItemOpenImRechargeBannerBinding((RelativeLayout) rootView, btnRecharge,
          ivBannerClose, tvRechargeDesc, tvRechargeDowntime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
