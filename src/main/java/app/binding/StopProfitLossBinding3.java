/*
 * Gives typed access to the widgets of R.layout.layout_stop_profit_loss_v5: four ImageViews, two
 * PipsSeekBar2 views and eight TextViews, named in two parallel groups, one with Zhisun or loss
 * and one with Zhiying or profit. Its only inflate method requires a parent, adds the layout's
 * content straight into that parent, and binds against the parent itself. As a result, getRoot
 * returns the caller's container rather than a view owned by this layout. bind resolves fourteen
 * ids in order and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.optiontrade.view.PipsSeekBar2;
import com.brilaria.trade211.R;

public final class StopProfitLossBinding3 implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to inflate or bind; no cast is
   * applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnZhisunAdd;

  @NonNull
  public final ImageView btnZhisunLess;

  @NonNull
  public final ImageView btnZhiyingAdd;

  @NonNull
  public final ImageView btnZhiyingLess;

  /**
   * Both seek bars must be PipsSeekBar2 instances or their assignments in bind throw
   * ClassCastException.
   */
  @NonNull
  public final PipsSeekBar2 seekBarZhisun;

  @NonNull
  public final PipsSeekBar2 seekBarZhiying;

  @NonNull
  public final TextView tvLossAmount;

  @NonNull
  public final TextView tvLossPrice;

  @NonNull
  public final TextView tvLossPricePoint;

  @NonNull
  public final TextView tvProfitAmount;

  @NonNull
  public final TextView tvProfitPrice;

  @NonNull
  public final TextView tvProfitPricePoint;

  @NonNull
  public final TextView tvZhisunMoney;

  @NonNull
  public final TextView tvZhiyingMoney;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private StopProfitLossBinding3(@NonNull View rootView, @NonNull ImageView btnZhisunAdd,
      @NonNull ImageView btnZhisunLess, @NonNull ImageView btnZhiyingAdd,
      @NonNull ImageView btnZhiyingLess, @NonNull PipsSeekBar2 seekBarZhisun,
      @NonNull PipsSeekBar2 seekBarZhiying, @NonNull TextView tvLossAmount,
      @NonNull TextView tvLossPrice, @NonNull TextView tvLossPricePoint,
      @NonNull TextView tvProfitAmount, @NonNull TextView tvProfitPrice,
      @NonNull TextView tvProfitPricePoint, @NonNull TextView tvZhisunMoney,
      @NonNull TextView tvZhiyingMoney) {
    this.rootView = rootView;
    this.btnZhisunAdd = btnZhisunAdd;
    this.btnZhisunLess = btnZhisunLess;
    this.btnZhiyingAdd = btnZhiyingAdd;
    this.btnZhiyingLess = btnZhiyingLess;
    this.seekBarZhisun = seekBarZhisun;
    this.seekBarZhiying = seekBarZhiying;
    this.tvLossAmount = tvLossAmount;
    this.tvLossPrice = tvLossPrice;
    this.tvLossPricePoint = tvLossPricePoint;
    this.tvProfitAmount = tvProfitAmount;
    this.tvProfitPrice = tvProfitPrice;
    this.tvProfitPricePoint = tvProfitPricePoint;
    this.tvZhisunMoney = tvZhisunMoney;
    this.tvZhiyingMoney = tvZhiyingMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StopProfitLossBinding3 bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id set to the failing lookup; for example, if
    // tv_profit_amount is missing, the first nine lookups passed, the last four are skipped, and
    // the message gives tv_profit_amount's resource name.
    missingId: {
      id = R.id.btnZhisunAdd;
      ImageView btnZhisunAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnZhisunAdd == null) {
        break missingId;
      }

      id = R.id.btnZhisunLess;
      ImageView btnZhisunLess = ViewBindings.findChildViewById(rootView, id);
      if (btnZhisunLess == null) {
        break missingId;
      }

      id = R.id.btnZhiyingAdd;
      ImageView btnZhiyingAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnZhiyingAdd == null) {
        break missingId;
      }

      id = R.id.btnZhiyingLess;
      ImageView btnZhiyingLess = ViewBindings.findChildViewById(rootView, id);
      if (btnZhiyingLess == null) {
        break missingId;
      }

      id = R.id.seekBarZhisun;
      PipsSeekBar2 seekBarZhisun = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZhisun == null) {
        break missingId;
      }

      id = R.id.seekBarZhiying;
      PipsSeekBar2 seekBarZhiying = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZhiying == null) {
        break missingId;
      }

      id = R.id.tv_loss_amount;
      TextView tvLossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLossAmount == null) {
        break missingId;
      }

      id = R.id.tv_loss_price;
      TextView tvLossPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLossPrice == null) {
        break missingId;
      }

      id = R.id.tv_loss_price_point;
      TextView tvLossPricePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLossPricePoint == null) {
        break missingId;
      }

      id = R.id.tv_profit_amount;
      TextView tvProfitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitAmount == null) {
        break missingId;
      }

      id = R.id.tv_profit_price;
      TextView tvProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPrice == null) {
        break missingId;
      }

      id = R.id.tv_profit_price_point;
      TextView tvProfitPricePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPricePoint == null) {
        break missingId;
      }

      id = R.id.tv_zhisunMoney;
      TextView tvZhisunMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvZhisunMoney == null) {
        break missingId;
      }

      id = R.id.tv_zhiyingMoney;
      TextView tvZhiyingMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiyingMoney == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any View, including the parent used by inflate.
      return new StopProfitLossBinding3(rootView, btnZhisunAdd, btnZhisunLess, btnZhiyingAdd,
          btnZhiyingLess, seekBarZhisun, seekBarZhiying, tvLossAmount, tvLossPrice,
          tvLossPricePoint, tvProfitAmount, tvProfitPrice, tvProfitPricePoint, tvZhisunMoney,
          tvZhiyingMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StopProfitLossBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since both the inflate call and bind depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's content ends up inside parent;
    // the return value is the parent itself and is ignored.
    inflater.inflate(R.layout.layout_stop_profit_loss_v5, parent);
    // Binding against parent makes getRoot return the caller's container, and calling inflate
    // again on the same parent would add a second copy of the layout.
    return bind(parent);
  }
}
