/*
 * Gives typed access to the views of the frag_leverage_set_stop_profit_or_loss layout, whose root
 * is a LinearLayout. inflate builds the view tree and passes its root to bind. bind finds
 * thirty-five child views by id in a fixed order and hands them, with the root, to the private
 * constructor. The resulting object only stores those references, so they point at the views of a
 * single inflation. A missing view stops construction with an exception naming the first absent
 * id.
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

import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV4;
import com.brilaria.trade211.R;

public final class LeverageStopProfitOrLossBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind casts the view it receives to LinearLayout
   * before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is final and set only by the constructor, so it never changes
   * after bind returns.
   */
  @NonNull
  public final EditText etStopLoss;

  @NonNull
  public final EditText etStopProfit;

  @NonNull
  public final ImageView ivClose;

  /**
   * The stop-loss add, keyboard-close and reduce icons follow the same three-view pattern as the
   * stop-profit icons below. bind looks each one up separately, so removing one from the layout
   * fails binding even if its partner is present.
   */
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
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llStopLoss;

  /**
   * Declared as CustomGiftPackLinearLayout rather than LinearLayout, so the layout must use that
   * class at ll_stop_loss_keyboard. A plain LinearLayout there would fail the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final CustomGiftPackLinearLayout llStopLossKeyboard;

  @NonNull
  public final LinearLayout llStopProfit;

  @NonNull
  public final CustomGiftPackLinearLayout llStopProfitKeyboard;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Both keyboard fields use this one custom type, so the layout entries at
   * stop_loss_keyboard_view and stop_profit_keyboard_view must both be instances of it.
   */
  @NonNull
  public final AmountKeyboardViewV4 stopLossKeyboardView;

  @NonNull
  public final AmountKeyboardViewV4 stopProfitKeyboardView;

  /**
   * Typed as android.widget.Switch. Changing the widget type in the layout means changing this
   * field type, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final Switch switchStopLoss;

  @NonNull
  public final Switch switchStopProfit;

  /**
   * tvCancel, tvConfirm and the other TextView fields accept any TextView subclass from the
   * layout, since the assignment only requires that type.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreateDirection;

  @NonNull
  public final TextView tvCreatePrice;

  @NonNull
  public final TextView tvCurrentMp;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvProductName;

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

  /**
   * Declared as plain View, so whatever widget sits at view_stop_loss binds here; only its
   * presence is checked.
   */
  @NonNull
  public final View viewStopLoss;

  @NonNull
  public final View viewStopProfit;

  /**
   * The parameter order matches the call at the end of bind argument for argument. Most parameters
   * share a type (seven ImageViews, thirteen TextViews), so a swapped pair still compiles and
   * binds the wrong view to a field.
   */
  private LeverageStopProfitOrLossBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStopLoss, @NonNull EditText etStopProfit, @NonNull ImageView ivClose,
      @NonNull ImageView ivStopLossAdd, @NonNull ImageView ivStopLossKeyboardClose,
      @NonNull ImageView ivStopLossReduce, @NonNull ImageView ivStopProfitAdd,
      @NonNull ImageView ivStopProfitKeyboardClose, @NonNull ImageView ivStopProfitReduce,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull LinearLayout llStopLoss,
      @NonNull CustomGiftPackLinearLayout llStopLossKeyboard,
      @NonNull LinearLayout llStopProfit,
      @NonNull CustomGiftPackLinearLayout llStopProfitKeyboard, @NonNull ScrollView scrollview,
      @NonNull AmountKeyboardViewV4 stopLossKeyboardView,
      @NonNull AmountKeyboardViewV4 stopProfitKeyboardView, @NonNull Switch switchStopLoss,
      @NonNull Switch switchStopProfit, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvCreateDirection, @NonNull TextView tvCreatePrice,
      @NonNull TextView tvCurrentMp, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvStopLossDesc,
      @NonNull TextView tvStopLossError, @NonNull TextView tvStopLossTitle,
      @NonNull TextView tvStopProfitDesc, @NonNull TextView tvStopProfitError,
      @NonNull TextView tvStopProfitTitle, @NonNull View viewStopLoss,
      @NonNull View viewStopProfit) {
    this.rootView = rootView;
    this.etStopLoss = etStopLoss;
    this.etStopProfit = etStopProfit;
    this.ivClose = ivClose;
    this.ivStopLossAdd = ivStopLossAdd;
    this.ivStopLossKeyboardClose = ivStopLossKeyboardClose;
    this.ivStopLossReduce = ivStopLossReduce;
    this.ivStopProfitAdd = ivStopProfitAdd;
    this.ivStopProfitKeyboardClose = ivStopProfitKeyboardClose;
    this.ivStopProfitReduce = ivStopProfitReduce;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llStopLoss = llStopLoss;
    this.llStopLossKeyboard = llStopLossKeyboard;
    this.llStopProfit = llStopProfit;
    this.llStopProfitKeyboard = llStopProfitKeyboard;
    this.scrollview = scrollview;
    this.stopLossKeyboardView = stopLossKeyboardView;
    this.stopProfitKeyboardView = stopProfitKeyboardView;
    this.switchStopLoss = switchStopLoss;
    this.switchStopProfit = switchStopProfit;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCreateDirection = tvCreateDirection;
    this.tvCreatePrice = tvCreatePrice;
    this.tvCurrentMp = tvCurrentMp;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvProductName = tvProductName;
    this.tvStopLossDesc = tvStopLossDesc;
    this.tvStopLossError = tvStopLossError;
    this.tvStopLossTitle = tvStopLossTitle;
    this.tvStopProfitDesc = tvStopProfitDesc;
    this.tvStopProfitError = tvStopProfitError;
    this.tvStopProfitTitle = tvStopProfitTitle;
    this.viewStopLoss = viewStopLoss;
    this.viewStopProfit = viewStopProfit;
  }

  /**
   * Returns the LinearLayout passed to the constructor, which is the same view that inflate
   * produced or bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is attached
   * nowhere; the caller must add it to a container.
   */
  @NonNull
  public static LeverageStopProfitOrLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeverageStopProfitOrLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent, which bind
    // requires. When a parent is given, it still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.frag_leverage_set_stop_profit_or_loss, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here, before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all the ids below, including one inflated elsewhere. The
   * lookups search the views under rootView, and the final cast requires rootView itself to be a
   * LinearLayout.
   */
  @NonNull
  public static LeverageStopProfitOrLossBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that failed. For
      // example, if et_stop_loss is present but et_stop_profit is not, the block exits at the
      // second check and the message ends with a name of the form package:id/et_stop_profit.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // Lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported; fixing it and binding again reveals the next one.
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

      // The lookup is generic, so the cast to CustomGiftPackLinearLayout happens at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // breaking out with a missing-id message.
      id = R.id.ll_stop_loss_keyboard;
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

      // The same rule holds for every typed lookup: a missing switch breaks out of the block,
      // while a present view of another type throws on assignment.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_create_direction;
      TextView tvCreateDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDirection == null) {
        break missingId;
      }

      id = R.id.tv_create_price;
      TextView tvCreatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePrice == null) {
        break missingId;
      }

      id = R.id.tv_current_mp;
      TextView tvCurrentMp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMp == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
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

      // Typed as View, so this lookup can fail only when the view is absent, never because of its
      // type.
      id = R.id.view_stop_loss;
      View viewStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (viewStopLoss == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all thirty-five views were found.
      id = R.id.view_stop_profit;
      View viewStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (viewStopProfit == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on rootView itself, and any other root type
      // throws ClassCastException after every child has already been found.
      return new LeverageStopProfitOrLossBinding((LinearLayout) rootView, etStopLoss,
          etStopProfit, ivClose, ivStopLossAdd, ivStopLossKeyboardClose, ivStopLossReduce,
          ivStopProfitAdd, ivStopProfitKeyboardClose, ivStopProfitReduce, llLeft, llRight,
          llStopLoss, llStopLossKeyboard, llStopProfit, llStopProfitKeyboard, scrollview,
          stopLossKeyboardView, stopProfitKeyboardView, switchStopLoss, switchStopProfit, tvCancel,
          tvConfirm, tvCreateDirection, tvCreatePrice, tvCurrentMp, tvCurrentPrice, tvProductName,
          tvStopLossDesc, tvStopLossError, tvStopLossTitle, tvStopProfitDesc, tvStopProfitError,
          tvStopProfitTitle, viewStopLoss, viewStopProfit);
    }
    // Runs only after a break; getResourceName turns the stored int id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, so no
    // binding object ever holds a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
