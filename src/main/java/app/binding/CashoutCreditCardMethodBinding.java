/*
 * Holds direct references to the views of the item_cashout_creditcard_method layout, so callers
 * reach each child through a field instead of searching the tree again. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up all ten child views in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find. Only bind calls the
 * private constructor, so every instance has every field set, and its root is the LinearLayout
 * that was passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

public final class CashoutCreditCardMethodBinding implements ViewBinding {
  /**
   * The same view object that was handed to bind, returned unchanged by getRoot; bind casts it to
   * LinearLayout, so a layout with another root type cannot be bound.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View checkView;

  @NonNull
  public final RoundImageView bankImage;

  @NonNull
  public final AppCompatImageView walletUnconfirmIcon;

  @NonNull
  public final LinearLayout cashoutMethodLine;

  @NonNull
  public final LinearLayout centerContent;

  @NonNull
  public final ConstraintLayout walletLayout;

  @NonNull
  public final TextView bankStateText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView cardLimitAmountText;

  @NonNull
  public final View splitLineView;

  /**
   * Parameter names differ from field names (imgBank becomes bankImage, tvCardLimitamout becomes
   * cardLimitAmountText), so only argument position links them, and the call at the end of bind
   * must list the views in this same order.
   */
  private CashoutCreditCardMethodBinding(@NonNull LinearLayout rootView, @NonNull View checkView,
      @NonNull RoundImageView imgBank, @NonNull AppCompatImageView ivWalletUnConfirm,
      @NonNull LinearLayout lineCashoutMethod, @NonNull LinearLayout llCenterContent,
      @NonNull ConstraintLayout llWallet, @NonNull TextView tvBankState,
      @NonNull TextView tvBankname, @NonNull TextView tvCardLimitamout,
      @NonNull View viewSpiltLine) {
    this.root = rootView;
    this.checkView = checkView;
    this.bankImage = imgBank;
    this.walletUnconfirmIcon = ivWalletUnConfirm;
    this.cashoutMethodLine = lineCashoutMethod;
    this.centerContent = llCenterContent;
    this.walletLayout = llWallet;
    this.bankStateText = tvBankState;
    this.bankNameText = tvBankname;
    this.cardLimitAmountText = tvCardLimitamout;
    this.splitLineView = viewSpiltLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashoutCreditCardMethodBinding bind(@NonNull View rootView) {
    // Each missing view records its ID and leaves the block, so the error can name it.
    int id;
    // Lookups run top to bottom and stop at the first null; if both img_bank and tv_bankname are
    // absent, only img_bank is reported. A break skips the return, so control reaches the throw
    // below only after id has been assigned.
    missingId: {
      View checkView = ViewUtils.findViewByIdRecursive(rootView, R.id.checkView);
      if (checkView == null) {
        id = R.id.checkView;
        break missingId;
      }

      RoundImageView bankImage = ViewUtils.findViewByIdRecursive(rootView, R.id.img_bank);
      if (bankImage == null) {
        id = R.id.img_bank;
        break missingId;
      }

      AppCompatImageView walletUnconfirmIcon = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_wallet_un_confirm);
      if (walletUnconfirmIcon == null) {
        id = R.id.iv_wallet_un_confirm;
        break missingId;
      }

      LinearLayout cashoutMethodLine = ViewUtils.findViewByIdRecursive(rootView, R.id.line_cashout_method);
      if (cashoutMethodLine == null) {
        id = R.id.line_cashout_method;
        break missingId;
      }

      LinearLayout centerContent = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_center_content);
      if (centerContent == null) {
        id = R.id.ll_center_content;
        break missingId;
      }

      ConstraintLayout walletLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_wallet);
      if (walletLayout == null) {
        id = R.id.ll_wallet;
        break missingId;
      }

      TextView bankStateText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_bank_state);
      if (bankStateText == null) {
        id = R.id.tv_bank_state;
        break missingId;
      }

      TextView bankNameText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_bankname);
      if (bankNameText == null) {
        id = R.id.tv_bankname;
        break missingId;
      }

      TextView cardLimitAmountText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_card_limitamout);
      if (cardLimitAmountText == null) {
        id = R.id.tv_card_limitamout;
        break missingId;
      }

      View splitLineView = ViewUtils.findViewByIdRecursive(rootView, R.id.view_spilt_line);
      if (splitLineView == null) {
        id = R.id.view_spilt_line;
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast still throws
      // ClassCastException if rootView is not a LinearLayout, even when all of its children
      // matched.
      return new CashoutCreditCardMethodBinding((LinearLayout) rootView, checkView, bankImage,
          walletUnconfirmIcon, cashoutMethodLine, centerContent, walletLayout, bankStateText,
          bankNameText, cardLimitAmountText, splitLineView);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so a missing
    // img_bank produces "Missing required view with ID: <package>:id/img_bank" rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CashoutCreditCardMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutCreditCardMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // suited to the parent's type. inflate then returns the layout's own root instead of the
    // parent, which is the view that bind must receive.
    View root = inflater.inflate(R.layout.item_cashout_creditcard_method, parent, false);
    // Attaching happens here by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails, the root is already inside the parent
    // when the exception propagates.
    return bind(root);
  }
}
