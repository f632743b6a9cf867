/*
 * Holds typed references to the views of the view_activity_limit_date_trade layout. inflate builds
 * the tree and passes the top view to bind, which looks up six children by id and throws a
 * NullPointerException naming the first one not found. The seventh view, rltRootView, is not
 * looked up: it is the top view itself, so it and getRoot return the same RelativeLayout.
 * Instances are made only by bind, and their fields do not change.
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

/**
 * 限时交易
 */
public final class LimitDateTradeBinding implements ViewBinding {
  /**
   * Same object as rltRootView. The private field serves getRoot, while rltRootView is the public
   * handle.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButton btnTrade;

  @NonNull
  public final ImageView ivRoundPoint;

  @NonNull
  public final RelativeLayout rltCountDown;

  /**
   * Not a child: bind assigns the root view here, so no id lookup can fail for this field.
   */
  @NonNull
  public final RelativeLayout rltRootView;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCountDownDate;

  /**
   * Receives the root twice, once as rootView and once as rltRootView.
   */
  private LimitDateTradeBinding(@NonNull RelativeLayout rootView, @NonNull AppButton btnTrade,
      @NonNull ImageView ivRoundPoint, @NonNull RelativeLayout rltCountDown,
      @NonNull RelativeLayout rltRootView, @NonNull TextView tvCardAmount,
      @NonNull TextView tvCardType, @NonNull TextView tvCountDownDate) {
    this.rootView = rootView;
    this.btnTrade = btnTrade;
    this.ivRoundPoint = ivRoundPoint;
    this.rltCountDown = rltCountDown;
    this.rltRootView = rltRootView;
    this.tvCardAmount = tvCardAmount;
    this.tvCardType = tvCardType;
    this.tvCountDownDate = tvCountDownDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitDateTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitDateTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's top view, which bind casts and
    // stores.
    View root = inflater.inflate(R.layout.view_activity_limit_date_trade, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitDateTradeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id for the message below.
    missingId: {
      id = R.id.btn_trade;
      AppButton btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      id = R.id.iv_round_point;
      ImageView ivRoundPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundPoint == null) {
        break missingId;
      }

      id = R.id.rlt_count_down;
      RelativeLayout rltCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDown == null) {
        break missingId;
      }

      // This cast needs no lookup. A root that is not a RelativeLayout throws ClassCastException
      // here, before the last three ids are checked.
      RelativeLayout rltRootView = (RelativeLayout) rootView;

      id = R.id.tv_card_amount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_count_down_date;
      TextView tvCountDownDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDate == null) {
        break missingId;
      }

      // The same root is cast again and passed as both rootView and rltRootView.
      return new LimitDateTradeBinding((RelativeLayout) rootView, btnTrade, ivRoundPoint,
          rltCountDown, rltRootView, tvCardAmount, tvCardType, tvCountDownDate);
    }
    // For example, if tv_card_type is absent, the first four lookups succeed, the fifth breaks
    // out, and the message names tv_card_type's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
