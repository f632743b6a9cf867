/*
 * Binds the dialog_main_cash_remind layout, whose root is a RelativeLayout holding a trade text, a
 * close image, several container layouts and five text views for the title, description, profit
 * account, remind amount and remind yard. inflate builds the tree detached, attaches it only on
 * request and passes it to bind. bind looks up twelve children in order and throws a
 * NullPointerException naming the first one it cannot find, so a binding never holds a null field.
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

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class MainCashRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView trade;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout descItem;

  @NonNull
  public final RelativeLayout profitAccountItem;

  @NonNull
  public final RelativeLayout compensatePiece;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView profitAccount;

  @NonNull
  public final AppTextView remindAmount;

  @NonNull
  public final TextView remindYard;

  @NonNull
  public final TextView title;

  /**
   * Field names come from the layout ids without prefixes: btn_trade becomes trade, iv_close
   * becomes close, rlt_content becomes contentLayout and rlt_title becomes titleLayout.
   */
  private MainCashRemindBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTrade,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDescItem,
      @NonNull RelativeLayout llProfitAccountItem, @NonNull RelativeLayout rltCompensatePiece,
      @NonNull RelativeLayout rltContent, @NonNull RelativeLayout rltTitle,
      @NonNull TextView tvDescText, @NonNull TextView tvProfitAccount,
      @NonNull AppTextView tvRemindAmount, @NonNull TextView tvRemindYard,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.trade = btnTrade;
    this.close = ivClose;
    this.descItem = llDescItem;
    this.profitAccountItem = llProfitAccountItem;
    this.compensatePiece = rltCompensatePiece;
    this.contentLayout = rltContent;
    this.titleLayout = rltTitle;
    this.descText = tvDescText;
    this.profitAccount = tvProfitAccount;
    this.remindAmount = tvRemindAmount;
    this.remindYard = tvRemindYard;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCashRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCashRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout params; the addView below
    // runs only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_main_cash_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCashRemindBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run one after another; each sets id first, so a break reports the first
    // missing child in this order, even if later ones are also absent.
    missingId: {
      id = R.id.btn_trade;
      TextView btnTrade = ViewBindings.findChildViewById(rootView, R.id.btn_trade);
      if (btnTrade == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_desc_item;
      LinearLayout llDescItem = ViewBindings.findChildViewById(rootView, R.id.ll_desc_item);
      if (llDescItem == null) {
        break missingId;
      }

      id = R.id.ll_profit_account_item;
      // Each field's type follows its lookup rather than its id prefix, so profitAccountItem is
      // typed as a RelativeLayout.
      RelativeLayout llProfitAccountItem = ViewBindings.findChildViewById(rootView, R.id.ll_profit_account_item);
      if (llProfitAccountItem == null) {
        break missingId;
      }

      id = R.id.rlt_compensate_piece;
      RelativeLayout rltCompensatePiece = ViewBindings.findChildViewById(rootView, R.id.rlt_compensate_piece);
      if (rltCompensatePiece == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, R.id.rlt_content);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, R.id.rlt_title);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_text;
      TextView tvDescText = ViewBindings.findChildViewById(rootView, R.id.tv_desc_text);
      if (tvDescText == null) {
        break missingId;
      }

      id = R.id.tv_profit_account;
      TextView tvProfitAccount = ViewBindings.findChildViewById(rootView, R.id.tv_profit_account);
      if (tvProfitAccount == null) {
        break missingId;
      }

      id = R.id.tv_remind_amount;
      // The remind amount is bound as an AppTextView, not a plain TextView, so callers can use
      // that class's own methods on it.
      AppTextView tvRemindAmount = ViewBindings.findChildViewById(rootView, R.id.tv_remind_amount);
      if (tvRemindAmount == null) {
        break missingId;
      }

      id = R.id.tv_remind_yard;
      TextView tvRemindYard = ViewBindings.findChildViewById(rootView, R.id.tv_remind_yard);
      if (tvRemindYard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's root
      // has another type, even though every child lookup has already succeeded.
      return new MainCashRemindBinding((RelativeLayout) rootView, btnTrade, ivClose, llDescItem,
          llProfitAccountItem, rltCompensatePiece, rltContent, rltTitle, tvDescText, tvProfitAccount,
          tvRemindAmount, tvRemindYard, tvTitle);
    }
    // getResourceName maps the stored numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
