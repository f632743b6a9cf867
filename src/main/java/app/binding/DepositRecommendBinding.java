/*
 * Gives typed access to the views of the dialog_deposit_recommend layout. An inflate overload
 * inflates the layout and passes its root to bind; bind can also be called on a tree already
 * inflated from that layout. bind finds all fifteen required children by ID, then requires the
 * root to be a LinearLayout, and only then builds an instance. So every public field of an
 * existing instance is non-null, and a missing child throws instead.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

/**
 * Layout bindings for layout: dialog_deposit_recommend
 * */
public final class DepositRecommendBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; unlike the children it is not looked up by ID, but is
   * rootView cast in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as TintLinearLayout, and bind assigns its lookup to that type, so the widget under
   * ll_card_content must stay a TintLinearLayout or a subclass.
   */
  @NonNull
  public final TintLinearLayout llCardContent;

  @NonNull
  public final TextView tvBuyAmount;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCancleAnother;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc01;

  @NonNull
  public final TextView tvDesc02;

  @NonNull
  public final TextView tvDesc03;

  @NonNull
  public final TextView tvEqPrice;

  @NonNull
  public final TextView tvGiveAmount;

  @NonNull
  public final TextView tvReturnData;

  @NonNull
  public final TextView tvTitleHintText;

  /**
   * Only reached from bind after every lookup has succeeded; no argument is checked again here.
   */
  private DepositRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TintLinearLayout llCardContent, @NonNull TextView tvBuyAmount,
      @NonNull TextView tvCancle, @NonNull TextView tvCancleAnother, @NonNull TextView tvCardAmount,
      @NonNull TextView tvCardName, @NonNull TextView tvConfirm, @NonNull TextView tvDesc01,
      @NonNull TextView tvDesc02, @NonNull TextView tvDesc03, @NonNull TextView tvEqPrice,
      @NonNull TextView tvGiveAmount, @NonNull TextView tvReturnData,
      @NonNull TextView tvTitleHintText) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.llCardContent = llCardContent;
    this.tvBuyAmount = tvBuyAmount;
    this.tvCancle = tvCancle;
    this.tvCancleAnother = tvCancleAnother;
    this.tvCardAmount = tvCardAmount;
    this.tvCardName = tvCardName;
    this.tvConfirm = tvConfirm;
    this.tvDesc01 = tvDesc01;
    this.tvDesc02 = tvDesc02;
    this.tvDesc03 = tvDesc03;
    this.tvEqPrice = tvEqPrice;
    this.tvGiveAmount = tvGiveAmount;
    this.tvReturnData = tvReturnData;
    this.tvTitleHintText = tvTitleHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view to display or add to a container; every child field was found below it.
    return root;
  }

  /**
   * Inflate a new instance of layout dialog_deposit_recommend.xml.
   */
  @NonNull
  public static DepositRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout dialog_deposit_recommend.xml.
   *
   * If {@code attachToParent} is {@code true}, layout will be attached to {@code parent},
   * do not need to call addView.
   */
  @NonNull
  public static DepositRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always given to the inflater so it returns the layout root, not parent; parent only
    // supplies layout params here.
    final View inflate = inflater.inflate(R.layout.dialog_deposit_recommend, parent, false);
    // Attaching is done by hand, and only when asked; parent must not be null in that case.
    if (attachToParent){parent.addView(inflate);}
    return bind(inflate);
  }

  /**
   * Bind an instance of layout dialog_deposit_recommend.xml
   * with a {@link View}. Looks up the child views by their IDs.
   *
   * @param rootView A root view of a layout dialog_deposit_recommend.xml
   */
  @NonNull
  public static DepositRecommendBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Each failed lookup leaves this block and skips the return below. Because lookups run in
    // order, if tv_desc_02 and tv_confirm are both missing, tv_confirm is reported, since it is
    // checked first.
    missingId:
    {
      id = R.id.iv_close;
      // Looks only at the views below rootView, not at rootView itself or anything outside it.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if(ivClose == null) {
        break missingId;
      }

      id = R.id.ll_card_content;
      TintLinearLayout llCardContent = ViewBindings.findChildViewById(rootView, id);
      if(llCardContent == null) {
        break missingId;
      }

      id = R.id.tv_buy_amount;
      TextView tvBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if(tvBuyAmount == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if(tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_cancle_another;
      TextView tvCancleAnother = ViewBindings.findChildViewById(rootView, id);
      if(tvCancleAnother == null) {
        break missingId;
      }

      id = R.id.tv_card_amount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if(tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if(tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if(tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc_01;
      TextView tvDesc01 = ViewBindings.findChildViewById(rootView, id);
      if(tvDesc01 == null) {
        break missingId;
      }

      id = R.id.tv_desc_02;
      TextView tvDesc02 = ViewBindings.findChildViewById(rootView, id);
      if(tvDesc02 == null) {
        break missingId;
      }

      id = R.id.tv_desc_03;
      TextView tvDesc03 = ViewBindings.findChildViewById(rootView, id);
      if(tvDesc03 == null) {
        break missingId;
      }

      id = R.id.tv_eq_price;
      TextView tvEqPrice = ViewBindings.findChildViewById(rootView, id);
      if(tvEqPrice == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if(tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_data;
      TextView tvReturnData = ViewBindings.findChildViewById(rootView, id);
      if(tvReturnData == null) {
        break missingId;
      }

      id = R.id.tv_title_hint_text;
      TextView tvTitleHintText = ViewBindings.findChildViewById(rootView, id);
      if(tvTitleHintText == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups pass. So if the root has the wrong
      // type and a child is also missing, the missing child is reported first; otherwise this
      // throws ClassCastException.
      return new DepositRecommendBinding((LinearLayout) rootView, ivClose, llCardContent, tvBuyAmount,
          tvCancle, tvCancleAnother, tvCardAmount, tvCardName, tvConfirm, tvDesc01, tvDesc02,
          tvDesc03, tvEqPrice, tvGiveAmount, tvReturnData, tvTitleHintText);
    }
    // Converts the failed id to its resource name so the exception message says which view was
    // missing.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
