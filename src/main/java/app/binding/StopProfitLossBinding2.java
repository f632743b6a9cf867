/*
 * Binds the layout_stop_profit_loss_v4 layout, which is inflated directly into a parent the caller
 * supplies rather than under a root of its own. inflate adds the layout's views to parent and then
 * calls bind on parent, so the holder's root is that container. bind looks up four image buttons,
 * two PipsSeekBar2 bars and six text views in a fixed order, and throws naming the first id it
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
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.optiontrade.view.PipsSeekBar2;
import com.brilaria.trade211.R;

public final class StopProfitLossBinding2 implements ViewBinding {
  /**
   * root is typed as plain View since it is the view given to bind, which after inflate is the
   * caller's parent container, of whatever type that is.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView zhisunAddButton;

  @NonNull
  public final ImageView zhisunLessButton;

  @NonNull
  public final ImageView zhiyingAddButton;

  @NonNull
  public final ImageView zhiyingLessButton;

  @NonNull
  public final PipsSeekBar2 zhisunSeekBar;

  @NonNull
  public final PipsSeekBar2 zhiyingSeekBar;

  @NonNull
  public final TextView lossPriceText;

  @NonNull
  public final TextView lossPricePointText;

  @NonNull
  public final TextView profitPriceText;

  @NonNull
  public final TextView profitPricePointText;

  @NonNull
  public final TextView zhisunMoneyText;

  @NonNull
  public final TextView zhiyingMoneyText;

  private StopProfitLossBinding2(@NonNull View rootView, @NonNull ImageView btnZhisunAdd,
      @NonNull ImageView btnZhisunLess, @NonNull ImageView btnZhiyingAdd,
      @NonNull ImageView btnZhiyingLess, @NonNull PipsSeekBar2 seekBarZhisun,
      @NonNull PipsSeekBar2 seekBarZhiying, @NonNull TextView tvLossPrice,
      @NonNull TextView tvLossPricePoint, @NonNull TextView tvProfitPrice,
      @NonNull TextView tvProfitPricePoint, @NonNull TextView tvZhisunMoney,
      @NonNull TextView tvZhiyingMoney) {
    this.root = rootView;
    this.zhisunAddButton = btnZhisunAdd;
    this.zhisunLessButton = btnZhisunLess;
    this.zhiyingAddButton = btnZhiyingAdd;
    this.zhiyingLessButton = btnZhiyingLess;
    this.zhisunSeekBar = seekBarZhisun;
    this.zhiyingSeekBar = seekBarZhiying;
    this.lossPriceText = tvLossPrice;
    this.lossPricePointText = tvLossPricePoint;
    this.profitPriceText = tvProfitPrice;
    this.profitPricePointText = tvProfitPricePoint;
    this.zhisunMoneyText = tvZhisunMoney;
    this.zhiyingMoneyText = tvZhiyingMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * There is no attachToParent flag and no overload without a parent, so the layout can only be
   * inflated into an existing container.
   */
  @NonNull
  public static StopProfitLossBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at runtime, so this check fails early
    // with the message parent before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so the return
    // value is not needed; the views are then found under parent.
    inflater.inflate(R.layout.layout_stop_profit_loss_v4, parent);
    // bind receives parent, so getRoot on the result returns the caller's container, and the ids
    // are searched among all of its children.
    return bind(parent);
  }

  @NonNull
  public static StopProfitLossBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The twelve lookups assign id first and break on the first null; for example, with
    // btnZhisunAdd present but btnZhisunLess absent, id still holds R.id.btnZhisunLess and that
    // name is reported.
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
      // PipsSeekBar2 is taken by an unchecked generic cast on assignment, so a view of another
      // class under this id throws ClassCastException rather than reaching the missing-id message.
      PipsSeekBar2 seekBarZhisun = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZhisun == null) {
        break missingId;
      }

      id = R.id.seekBarZhiying;
      PipsSeekBar2 seekBarZhiying = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZhiying == null) {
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

      // Unlike the other bindings, rootView is passed here without a cast, so any View type is
      // accepted as the root and only the twelve children are type-checked.
      return new StopProfitLossBinding2(rootView, btnZhisunAdd, btnZhisunLess, btnZhiyingAdd,
          btnZhiyingLess, seekBarZhisun, seekBarZhiying, tvLossPrice, tvLossPricePoint,
          tvProfitPrice, tvProfitPricePoint, tvZhisunMoney, tvZhiyingMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
