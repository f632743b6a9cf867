/*
 * Gives typed access to the views of the dialog_another_option_trade_new_no_reg_guide layout.
 * Callers either use an inflate overload, which inflates the layout and passes its new root to
 * bind, or call bind on a tree already inflated from that layout. bind looks up each of thirteen
 * required children by ID and requires the root to be a TintRelativeLayout. It builds an instance
 * only when all of these checks pass, so every public field of an existing instance is non-null;
 * otherwise it throws. Instances keep nothing but these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

/**
 * Layout bindings for layout: dialog_another_option_trade_new_no_reg_guide
 * */
public final class AnotherOptionTradeNoRegGuideBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; rlRoot refers to the same object.
   */
  @NonNull
  private final TintRelativeLayout root;

  @NonNull
  public final TextView btnTrade;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDescItem;

  @NonNull
  public final RelativeLayout llProfitAccountItem;

  /**
   * Not found by ID: bind fills it with the root view itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final TintRelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rltCompensatePiece;

  @NonNull
  public final RelativeLayout rltContent;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvDescText;

  @NonNull
  public final TextView tvProfitAccount;

  @NonNull
  public final TextView tvRemindAmount;

  @NonNull
  public final TextView tvRemindAmountHint;

  @NonNull
  public final TextView tvRemindYard;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and that is what makes every field
   * non-null.
   */
  private AnotherOptionTradeNoRegGuideBinding(@NonNull TintRelativeLayout rootView,
      @NonNull TextView btnTrade, @NonNull ImageView ivClose, @NonNull LinearLayout llDescItem,
      @NonNull RelativeLayout llProfitAccountItem, @NonNull TintRelativeLayout rlRoot,
      @NonNull RelativeLayout rltCompensatePiece, @NonNull RelativeLayout rltContent,
      @NonNull RelativeLayout rltTitle, @NonNull TextView tvDescText,
      @NonNull TextView tvProfitAccount, @NonNull TextView tvRemindAmount,
      @NonNull TextView tvRemindAmountHint, @NonNull TextView tvRemindYard,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnTrade = btnTrade;
    this.ivClose = ivClose;
    this.llDescItem = llDescItem;
    this.llProfitAccountItem = llProfitAccountItem;
    this.rlRoot = rlRoot;
    this.rltCompensatePiece = rltCompensatePiece;
    this.rltContent = rltContent;
    this.rltTitle = rltTitle;
    this.tvDescText = tvDescText;
    this.tvProfitAccount = tvProfitAccount;
    this.tvRemindAmount = tvRemindAmount;
    this.tvRemindAmountHint = tvRemindAmountHint;
    this.tvRemindYard = tvRemindYard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TintRelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflate a new instance of layout dialog_another_option_trade_new_no_reg_guide.xml.
   */
  @NonNull
  public static AnotherOptionTradeNoRegGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout dialog_another_option_trade_new_no_reg_guide.xml.
   *
   * If {@code attachToParent} is {@code true}, layout will be attached to {@code parent},
   * do not need to call addView.
   */
  @NonNull
  public static AnotherOptionTradeNoRegGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs. Parent is still passed so the root gets layout params that
    // fit it.
    final View inflate = inflater.inflate(R.layout.dialog_another_option_trade_new_no_reg_guide, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent){parent.addView(inflate);}
    return bind(inflate);
  }

  /**
   * Bind an instance of layout dialog_another_option_trade_new_no_reg_guide.xml
   * with a {@link View}. Looks up the child views by their IDs.
   *
   * @param rootView A root view of a layout dialog_another_option_trade_new_no_reg_guide.xml
   */
  @NonNull
  public static AnotherOptionTradeNoRegGuideBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found, for the
    // error message.
    int id;
    // Labelled block with one failure exit: any failed lookup breaks out past the return. Lookups
    // run in order, so if both tv_remind_yard and tv_title are missing, only tv_remind_yard is
    // reported.
    missingId:
    {
      id = R.id.btn_trade;
      // Searches the views below rootView. The result is assigned to a TextView, so a different
      // widget type under btn_trade fails with ClassCastException rather than a null.
      TextView btnTrade = ViewBindings.findChildViewById(rootView, id);
      if(btnTrade == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if(ivClose == null) {
        break missingId;
      }

      id = R.id.ll_desc_item;
      LinearLayout llDescItem = ViewBindings.findChildViewById(rootView, id);
      if(llDescItem == null) {
        break missingId;
      }

      id = R.id.ll_profit_account_item;
      RelativeLayout llProfitAccountItem = ViewBindings.findChildViewById(rootView, id);
      if(llProfitAccountItem == null) {
        break missingId;
      }

      // Requires the root itself to be a TintRelativeLayout. Any other type throws
      // ClassCastException here, after the first four lookups but before the rest.
      TintRelativeLayout rlRoot = (TintRelativeLayout)rootView;

      id = R.id.rlt_compensate_piece;
      RelativeLayout rltCompensatePiece = ViewBindings.findChildViewById(rootView, id);
      if(rltCompensatePiece == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
      if(rltContent == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if(rltTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_text;
      TextView tvDescText = ViewBindings.findChildViewById(rootView, id);
      if(tvDescText == null) {
        break missingId;
      }

      id = R.id.tv_profit_account;
      TextView tvProfitAccount = ViewBindings.findChildViewById(rootView, id);
      if(tvProfitAccount == null) {
        break missingId;
      }

      id = R.id.tv_remind_amount;
      TextView tvRemindAmount = ViewBindings.findChildViewById(rootView, id);
      if(tvRemindAmount == null) {
        break missingId;
      }

      id = R.id.tv_remind_amount_hint;
      TextView tvRemindAmountHint = ViewBindings.findChildViewById(rootView, id);
      if(tvRemindAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_remind_yard;
      TextView tvRemindYard = ViewBindings.findChildViewById(rootView, id);
      if(tvRemindYard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if(tvTitle == null) {
        break missingId;
      }

      return new AnotherOptionTradeNoRegGuideBinding((TintRelativeLayout) rootView, btnTrade, ivClose,
          llDescItem, llProfitAccountItem, rlRoot, rltCompensatePiece, rltContent, rltTitle,
          tvDescText, tvProfitAccount, tvRemindAmount, tvRemindAmountHint, tvRemindYard, tvTitle);
    }
    // Reached only through a break: getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, so the message names the first view found missing.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
