/*
 * Binds the layout_stop_profit_loss_v3 layout into a parent the caller supplies, exposing fourteen
 * views: four ImageView buttons, two PipsSeekBar2 bars and eight TextViews. inflate rejects a null
 * parent, attaches the inflated children to it and binds against it, so getRoot() returns the
 * parent itself. bind resolves the views in the constructor's argument order, first the buttons,
 * then the seek bars, then the text views. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.module.optiontrade.view.PipsSeekBar2;
import com.brilaria.trade211.R;

import java.util.Objects;

public final class StopProfitLossBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind. No cast is applied, so any View
   * type is accepted as the root.
   */
  @NonNull
  private final View rootView;

  /**
   * The Zhisun and Zhiying views come as matched sets: for each there are Add and Less buttons, a
   * seek bar and a Money text.
   */
  @NonNull
  public final ImageView btnZhisunAdd;

  @NonNull
  public final ImageView btnZhisunLess;

  @NonNull
  public final ImageView btnZhiyingAdd;

  @NonNull
  public final ImageView btnZhiyingLess;

  @NonNull
  public final PipsSeekBar2 seekBarZhisun;

  @NonNull
  public final PipsSeekBar2 seekBarZhiying;

  /**
   * The loss and profit text views also come in matching triples of amount, price and price point.
   */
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

  private StopProfitLossBinding(@NonNull View rootView, @NonNull ImageView btnZhisunAdd,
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
  public static StopProfitLossBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message parent before inflating, so nothing is added to any view when the
    // argument is null.
    Objects.requireNonNull(parent, "parent");
    // Attaching here adds the children to parent on every call, so calling inflate twice on one
    // parent adds the layout twice.
    inflater.inflate(R.layout.layout_stop_profit_loss_v3, parent);
    return bind(parent);
  }

  @NonNull
  public static StopProfitLossBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The ids mix two naming styles, such as btnZhisunAdd and seekBarZhisun beside tv_loss_amount
    // and tv_zhisunMoney; each R.id reference must match the layout's id exactly.
    missingId: {
      id = R.id.btnZhisunAdd;
      ImageView btnZhisunAdd = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnZhisunAdd == null) {
        break missingId;
      }

      id = R.id.btnZhisunLess;
      ImageView btnZhisunLess = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnZhisunLess == null) {
        break missingId;
      }

      id = R.id.btnZhiyingAdd;
      ImageView btnZhiyingAdd = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnZhiyingAdd == null) {
        break missingId;
      }

      id = R.id.btnZhiyingLess;
      ImageView btnZhiyingLess = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnZhiyingLess == null) {
        break missingId;
      }

      // If seekBarZhisun is missing, for example, the break leaves id set to it after the four
      // buttons were found, and the eight text view lookups are skipped.
      id = R.id.seekBarZhisun;
      PipsSeekBar2 seekBarZhisun = ViewUtils.findViewByIdRecursive(rootView, id);
      if (seekBarZhisun == null) {
        break missingId;
      }

      id = R.id.seekBarZhiying;
      PipsSeekBar2 seekBarZhiying = ViewUtils.findViewByIdRecursive(rootView, id);
      if (seekBarZhiying == null) {
        break missingId;
      }

      id = R.id.tv_loss_amount;
      TextView tvLossAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLossAmount == null) {
        break missingId;
      }

      id = R.id.tv_loss_price;
      TextView tvLossPrice = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLossPrice == null) {
        break missingId;
      }

      id = R.id.tv_loss_price_point;
      TextView tvLossPricePoint = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLossPricePoint == null) {
        break missingId;
      }

      id = R.id.tv_profit_amount;
      TextView tvProfitAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvProfitAmount == null) {
        break missingId;
      }

      id = R.id.tv_profit_price;
      TextView tvProfitPrice = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvProfitPrice == null) {
        break missingId;
      }

      id = R.id.tv_profit_price_point;
      TextView tvProfitPricePoint = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvProfitPricePoint == null) {
        break missingId;
      }

      id = R.id.tv_zhisunMoney;
      TextView tvZhisunMoney = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvZhisunMoney == null) {
        break missingId;
      }

      id = R.id.tv_zhiyingMoney;
      TextView tvZhiyingMoney = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvZhiyingMoney == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups returned non-null, which is what the
      // @NonNull fields promise; rootView is stored as given.
      return new StopProfitLossBinding(rootView, btnZhisunAdd, btnZhisunLess, btnZhiyingAdd,
          btnZhiyingLess, seekBarZhisun, seekBarZhiying, tvLossAmount, tvLossPrice,
          tvLossPricePoint, tvProfitAmount, tvProfitPrice, tvProfitPricePoint, tvZhisunMoney,
          tvZhiyingMoney);
    }
    // The message carries the id's full package:type/entry name from getResourceName, not the
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
