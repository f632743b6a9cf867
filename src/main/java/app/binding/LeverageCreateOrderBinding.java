/*
 * Binds the views of layout frag_leverage_new_create_order to typed, final fields, so callers
 * reach each child without doing their own lookups. A caller either inflates through inflate or
 * inflateWithParent, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required child by resource id in a fixed sequence and builds the
 * object only once all of them are found. The first id that is absent aborts with a
 * NullPointerException naming that id. The resulting object holds nothing but these view
 * references, each set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView2;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV4;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding so generic code can get the inflated root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class LeverageCreateOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
   * other class fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind leaves before the
   * constructor on any missing id. Callers can therefore use these fields without null checks. The
   * references are final, but the views they point to stay fully mutable.
   */
  @NonNull
  public final EditText etContractQuantity;

  @NonNull
  public final EditText etStopLoss;

  @NonNull
  public final EditText etStopProfit;

  @NonNull
  public final ImageView ivAccountTypeTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContactVolumeAdd;

  @NonNull
  public final ImageView ivContactVolumeReduce;

  @NonNull
  public final ImageView ivSelectBuy;

  @NonNull
  public final ImageView ivSelectSell;

  @NonNull
  public final ImageView ivStopLossAdd;

  @NonNull
  public final ImageView ivStopLossKeyboardClose;

  @NonNull
  public final ImageView ivStopLossReduce;

  @NonNull
  public final ImageView ivStopProfitAdd;

  @NonNull
  public final ImageView ivStopProfitKeyboardClose;

  @NonNull
  public final ImageView ivStopProfitReduce;

  @NonNull
  public final ImageView ivTopKeyboardClose;

  @NonNull
  public final LinearLayout llBtnArea;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llStopLoss;

  @NonNull
  public final CustomGiftPackLinearLayout llStopLossKeyboard;

  @NonNull
  public final LinearLayout llStopProfit;

  @NonNull
  public final CustomGiftPackLinearLayout llStopProfitKeyboard;

  @NonNull
  public final CustomGiftPackLinearLayout llTopKeyboard;

  /**
   * Typed as TintRelativeLayout, so the layout must declare rl_leverage_buy as that class or a
   * subclass of it. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TintRelativeLayout rlLeverageBuy;

  @NonNull
  public final TintRelativeLayout rlLeverageSell;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Three AmountKeyboardViewV4 fields, three CustomGiftPackLinearLayout keyboard containers and
   * three keyboard-close ImageView fields are each looked up independently. The binding creates no
   * link between them, so showing, hiding or wiring them is left entirely to callers.
   */
  @NonNull
  public final AmountKeyboardViewV4 stopLossKeyboardView;

  @NonNull
  public final AmountKeyboardViewV4 stopProfitKeyboardView;

  /**
   * Only the Switch views themselves are bound. Their checked state is not read or set here, so it
   * starts at whatever the layout declares.
   */
  @NonNull
  public final Switch switchStopLoss;

  @NonNull
  public final Switch switchStopProfit;

  @NonNull
  public final AmountKeyboardViewV4 topKeyboardView;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvContactVolume;

  @NonNull
  public final TextView tvContactVolumeError;

  @NonNull
  public final TextView tvCreateOrder;

  @NonNull
  public final TextView tvFreeMargin;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvLeverageText;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvNeedMargin;

  @NonNull
  public final TextView tvPriceBuy;

  @NonNull
  public final TextView tvPriceSell;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvStopLossDesc;

  @NonNull
  public final TextView tvStopLossError;

  @NonNull
  public final TextView tvStopLossTitle;

  @NonNull
  public final TextView tvStopProfitDesc;

  @NonNull
  public final TextView tvStopProfitError;

  @NonNull
  public final TextView tvStopProfitTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopDeposit;

  /**
   * Declared as plain View, so whatever view class the layout puts under view_stop_loss is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewStopLoss;

  @NonNull
  public final View viewStopProfit;

  /**
   * Its id is R.id.ykSelectView, camelCase unlike every other id looked up in bind. Renaming it in
   * the layout therefore requires matching that exact spelling here.
   */
  @NonNull
  public final LeverageYKSelectView2 ykSelectView;

  /**
   * Takes one argument per field, in the same order as the field declarations, and bind is its
   * only caller shown. Many parameters share a type, such as TextView or ImageView. Two swapped
   * arguments would still compile and silently cross two fields. Adding a view means adding a
   * field, a parameter, an assignment, a lookup in bind and an argument at the call, all in
   * matching positions.
   */
  private LeverageCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContractQuantity, @NonNull EditText etStopLoss,
      @NonNull EditText etStopProfit, @NonNull ImageView ivAccountTypeTips,
      @NonNull ImageView ivClose, @NonNull ImageView ivContactVolumeAdd,
      @NonNull ImageView ivContactVolumeReduce, @NonNull ImageView ivSelectBuy,
      @NonNull ImageView ivSelectSell, @NonNull ImageView ivStopLossAdd,
      @NonNull ImageView ivStopLossKeyboardClose, @NonNull ImageView ivStopLossReduce,
      @NonNull ImageView ivStopProfitAdd, @NonNull ImageView ivStopProfitKeyboardClose,
      @NonNull ImageView ivStopProfitReduce, @NonNull ImageView ivTopKeyboardClose,
      @NonNull LinearLayout llBtnArea, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llStopLoss, @NonNull CustomGiftPackLinearLayout llStopLossKeyboard,
      @NonNull LinearLayout llStopProfit, @NonNull CustomGiftPackLinearLayout llStopProfitKeyboard,
      @NonNull CustomGiftPackLinearLayout llTopKeyboard,
      @NonNull TintRelativeLayout rlLeverageBuy, @NonNull TintRelativeLayout rlLeverageSell,
      @NonNull ScrollView scrollview, @NonNull AmountKeyboardViewV4 stopLossKeyboardView,
      @NonNull AmountKeyboardViewV4 stopProfitKeyboardView, @NonNull Switch switchStopLoss,
      @NonNull Switch switchStopProfit, @NonNull AmountKeyboardViewV4 topKeyboardView,
      @NonNull TextView tvAccountType, @NonNull TextView tvBuy, @NonNull TextView tvCommission,
      @NonNull TextView tvContactVolume, @NonNull TextView tvContactVolumeError,
      @NonNull TextView tvCreateOrder, @NonNull TextView tvFreeMargin, @NonNull TextView tvLever,
      @NonNull TextView tvLeverageText, @NonNull TextView tvMinUnit,
      @NonNull TextView tvNeedMargin, @NonNull TextView tvPriceBuy, @NonNull TextView tvPriceSell,
      @NonNull TextView tvSell, @NonNull TextView tvStopLossDesc, @NonNull TextView tvStopLossError,
      @NonNull TextView tvStopLossTitle, @NonNull TextView tvStopProfitDesc,
      @NonNull TextView tvStopProfitError, @NonNull TextView tvStopProfitTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTopDeposit, @NonNull View viewStopLoss,
      @NonNull View viewStopProfit, @NonNull LeverageYKSelectView2 ykSelectView) {
    // Only stores references: no listeners, text or visibility are set up here, so all behaviour
    // is wired by the caller after bind returns.
    this.rootView = rootView;
    this.etContractQuantity = etContractQuantity;
    this.etStopLoss = etStopLoss;
    this.etStopProfit = etStopProfit;
    this.ivAccountTypeTips = ivAccountTypeTips;
    this.ivClose = ivClose;
    this.ivContactVolumeAdd = ivContactVolumeAdd;
    this.ivContactVolumeReduce = ivContactVolumeReduce;
    this.ivSelectBuy = ivSelectBuy;
    this.ivSelectSell = ivSelectSell;
    this.ivStopLossAdd = ivStopLossAdd;
    this.ivStopLossKeyboardClose = ivStopLossKeyboardClose;
    this.ivStopLossReduce = ivStopLossReduce;
    this.ivStopProfitAdd = ivStopProfitAdd;
    this.ivStopProfitKeyboardClose = ivStopProfitKeyboardClose;
    this.ivStopProfitReduce = ivStopProfitReduce;
    this.ivTopKeyboardClose = ivTopKeyboardClose;
    this.llBtnArea = llBtnArea;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llStopLoss = llStopLoss;
    this.llStopLossKeyboard = llStopLossKeyboard;
    this.llStopProfit = llStopProfit;
    this.llStopProfitKeyboard = llStopProfitKeyboard;
    this.llTopKeyboard = llTopKeyboard;
    this.rlLeverageBuy = rlLeverageBuy;
    this.rlLeverageSell = rlLeverageSell;
    this.scrollview = scrollview;
    this.stopLossKeyboardView = stopLossKeyboardView;
    this.stopProfitKeyboardView = stopProfitKeyboardView;
    this.switchStopLoss = switchStopLoss;
    this.switchStopProfit = switchStopProfit;
    this.topKeyboardView = topKeyboardView;
    this.tvAccountType = tvAccountType;
    this.tvBuy = tvBuy;
    this.tvCommission = tvCommission;
    this.tvContactVolume = tvContactVolume;
    this.tvContactVolumeError = tvContactVolumeError;
    this.tvCreateOrder = tvCreateOrder;
    this.tvFreeMargin = tvFreeMargin;
    this.tvLever = tvLever;
    this.tvLeverageText = tvLeverageText;
    this.tvMinUnit = tvMinUnit;
    this.tvNeedMargin = tvNeedMargin;
    this.tvPriceBuy = tvPriceBuy;
    this.tvPriceSell = tvPriceSell;
    this.tvSell = tvSell;
    this.tvStopLossDesc = tvStopLossDesc;
    this.tvStopLossError = tvStopLossError;
    this.tvStopLossTitle = tvStopLossTitle;
    this.tvStopProfitDesc = tvStopProfitDesc;
    this.tvStopProfitError = tvStopProfitError;
    this.tvStopProfitTitle = tvStopProfitTitle;
    this.tvTitle = tvTitle;
    this.tvTopDeposit = tvTopDeposit;
    this.viewStopLoss = viewStopLoss;
    this.viewStopProfit = viewStopProfit;
    this.ykSelectView = ykSelectView;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typically the view a fragment returns
   * from onCreateView or an activity passes to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflateWithParent(inflater, null, false). With no parent, no parent-generated
   * LayoutParams are applied, so layout_ attributes on the layout's root element take no effect on
   * the returned root.
   */
  @NonNull
  public static LeverageCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates against parent so the root receives LayoutParams generated by that parent, then
   * attaches it only if asked. When attachToParent is true, parent must be non-null, since addView
   * is called on it.
   */
  @NonNull
  public static LeverageCreateOrderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root. With true it
    // would return parent, and bind would then search and cast the parent instead of the layout's
    // root.
    View root = inflater.inflate(R.layout.frag_leverage_new_create_order, parent, false);
    if (attachToParent) {
      // Adding the view after inflation ends with the same tree as inflating with attachToRoot
      // true. It also keeps root pointing at the layout's own root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. It performs no inflation itself, so it can
   * bind a root that was created elsewhere, such as one inflated by a framework.
   */
  @NonNull
  public static LeverageCreateOrderBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the most recent lookup. After a break it therefore names
    // exactly the view that was not found, and the error path below relies on that.
    int id;
    // Labeled block: each break jumps past the return to the error code after the block. The
    // return inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.et_contract_quantity;
      // ViewBindings.findChildViewById searches the views below rootView and returns its result
      // through an unchecked generic cast. A view of the wrong class under this id raises
      // ClassCastException at this assignment, not the missing-view error.
      EditText etContractQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etContractQuantity == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If both et_stop_loss and
      // tv_title were absent, only et_stop_loss is reported, because its break comes first and
      // later lookups never run.
      id = R.id.et_stop_loss;
      EditText etStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (etStopLoss == null) {
        break missingId;
      }

      id = R.id.et_stop_profit;
      EditText etStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (etStopProfit == null) {
        break missingId;
      }

      id = R.id.iv_account_type_tips;
      ImageView ivAccountTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTypeTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_contact_volume_add;
      ImageView ivContactVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivContactVolumeAdd == null) {
        break missingId;
      }

      id = R.id.iv_contact_volume_reduce;
      ImageView ivContactVolumeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivContactVolumeReduce == null) {
        break missingId;
      }

      id = R.id.iv_select_buy;
      ImageView ivSelectBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBuy == null) {
        break missingId;
      }

      id = R.id.iv_select_sell;
      ImageView ivSelectSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSell == null) {
        break missingId;
      }

      id = R.id.iv_stop_loss_add;
      ImageView ivStopLossAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLossAdd == null) {
        break missingId;
      }

      id = R.id.iv_stop_loss_keyboard_close;
      ImageView ivStopLossKeyboardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLossKeyboardClose == null) {
        break missingId;
      }

      id = R.id.iv_stop_loss_reduce;
      ImageView ivStopLossReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLossReduce == null) {
        break missingId;
      }

      id = R.id.iv_stop_profit_add;
      ImageView ivStopProfitAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivStopProfitAdd == null) {
        break missingId;
      }

      id = R.id.iv_stop_profit_keyboard_close;
      ImageView ivStopProfitKeyboardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStopProfitKeyboardClose == null) {
        break missingId;
      }

      id = R.id.iv_stop_profit_reduce;
      ImageView ivStopProfitReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivStopProfitReduce == null) {
        break missingId;
      }

      id = R.id.iv_top_keyboard_close;
      ImageView ivTopKeyboardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopKeyboardClose == null) {
        break missingId;
      }

      id = R.id.ll_btn_area;
      LinearLayout llBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (llBtnArea == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_stop_loss;
      LinearLayout llStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (llStopLoss == null) {
        break missingId;
      }

      id = R.id.ll_stop_loss_keyboard;
      // Custom container type: when ll_stop_loss_keyboard exists in the layout as a plain
      // LinearLayout, the cast fails here even though the id is present.
      CustomGiftPackLinearLayout llStopLossKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llStopLossKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_stop_profit;
      LinearLayout llStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (llStopProfit == null) {
        break missingId;
      }

      id = R.id.ll_stop_profit_keyboard;
      CustomGiftPackLinearLayout llStopProfitKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llStopProfitKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_top_keyboard;
      CustomGiftPackLinearLayout llTopKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llTopKeyboard == null) {
        break missingId;
      }

      id = R.id.rl_leverage_buy;
      TintRelativeLayout rlLeverageBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlLeverageBuy == null) {
        break missingId;
      }

      id = R.id.rl_leverage_sell;
      TintRelativeLayout rlLeverageSell = ViewBindings.findChildViewById(rootView, id);
      if (rlLeverageSell == null) {
        break missingId;
      }

      // The id and the field share the bare name scrollview, with no widget-type prefix as the
      // other ids have. A search for the id therefore needs that exact spelling.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.stop_loss_keyboard_view;
      AmountKeyboardViewV4 stopLossKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (stopLossKeyboardView == null) {
        break missingId;
      }

      id = R.id.stop_profit_keyboard_view;
      AmountKeyboardViewV4 stopProfitKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (stopProfitKeyboardView == null) {
        break missingId;
      }

      id = R.id.switch_stop_loss;
      Switch switchStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (switchStopLoss == null) {
        break missingId;
      }

      id = R.id.switch_stop_profit;
      Switch switchStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (switchStopProfit == null) {
        break missingId;
      }

      id = R.id.top_keyboard_view;
      AmountKeyboardViewV4 topKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (topKeyboardView == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_contact_volume;
      TextView tvContactVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvContactVolume == null) {
        break missingId;
      }

      id = R.id.tv_contact_volume_error;
      TextView tvContactVolumeError = ViewBindings.findChildViewById(rootView, id);
      if (tvContactVolumeError == null) {
        break missingId;
      }

      id = R.id.tv_create_order;
      TextView tvCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      id = R.id.tv_free_margin;
      TextView tvFreeMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMargin == null) {
        break missingId;
      }

      id = R.id.tv_lever;
      TextView tvLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
        break missingId;
      }

      id = R.id.tv_leverage_text;
      TextView tvLeverageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageText == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView tvMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_need_margin;
      TextView tvNeedMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMargin == null) {
        break missingId;
      }

      id = R.id.tv_price_buy;
      TextView tvPriceBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBuy == null) {
        break missingId;
      }

      id = R.id.tv_price_sell;
      TextView tvPriceSell = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSell == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_desc;
      TextView tvStopLossDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossDesc == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_error;
      TextView tvStopLossError = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossError == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_title;
      TextView tvStopLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit_desc;
      TextView tvStopProfitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfitDesc == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit_error;
      TextView tvStopProfitError = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfitError == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit_title;
      TextView tvStopProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_deposit;
      TextView tvTopDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDeposit == null) {
        break missingId;
      }

      id = R.id.view_stop_loss;
      View viewStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (viewStopLoss == null) {
        break missingId;
      }

      id = R.id.view_stop_profit;
      View viewStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (viewStopProfit == null) {
        break missingId;
      }

      // Last lookup in the sequence: only if every earlier one succeeded is this id checked. A
      // layout missing only this view therefore reports ykSelectView after 56 successful lookups.
      id = R.id.ykSelectView;
      LeverageYKSelectView2 ykSelectView = ViewBindings.findChildViewById(rootView, id);
      if (ykSelectView == null) {
        break missingId;
      }

      // Reached only after all 57 lookups succeeded. The LinearLayout cast of rootView happens
      // here, after the children are found, so a wrong root class fails only at this point.
      return new LeverageCreateOrderBinding((LinearLayout) rootView, etContractQuantity, etStopLoss,
          etStopProfit, ivAccountTypeTips, ivClose, ivContactVolumeAdd, ivContactVolumeReduce,
          ivSelectBuy, ivSelectSell, ivStopLossAdd, ivStopLossKeyboardClose, ivStopLossReduce,
          ivStopProfitAdd, ivStopProfitKeyboardClose, ivStopProfitReduce, ivTopKeyboardClose,
          llBtnArea, llLeft, llRight, llStopLoss, llStopLossKeyboard, llStopProfit,
          llStopProfitKeyboard, llTopKeyboard, rlLeverageBuy, rlLeverageSell, scrollview,
          stopLossKeyboardView, stopProfitKeyboardView, switchStopLoss, switchStopProfit,
          topKeyboardView, tvAccountType, tvBuy, tvCommission, tvContactVolume,
          tvContactVolumeError, tvCreateOrder, tvFreeMargin, tvLever, tvLeverageText, tvMinUnit,
          tvNeedMargin, tvPriceBuy, tvPriceSell, tvSell, tvStopLossDesc, tvStopLossError,
          tvStopLossTitle, tvStopProfitDesc, tvStopProfitError, tvStopProfitTitle, tvTitle,
          tvTopDeposit, viewStopLoss, viewStopProfit, ykSelectView);
    }
    // getResourceName turns the int id into text of the form package:type/entry. For example, a
    // missing R.id.tv_title yields a name ending in id/tv_title. It throws
    // Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, not a checked exception. Callers that want
    // to recover from a layout lacking a required child must catch NullPointerException around
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
