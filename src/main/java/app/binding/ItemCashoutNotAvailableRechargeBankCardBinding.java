/*
 * Gives typed access to a bank card row whose LinearLayout root holds a check marker, a round bank
 * image, two limit containers, four text views and a divider view. Both inflate overloads inflate
 * the row and hand it to bind. bind resolves all nine children in a fixed order and constructs the
 * binding only when every one is found; otherwise it throws with the first missing id. Fields are
 * final and set once, so a binding always refers to the single view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

public final class ItemCashoutNotAvailableRechargeBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View checkView;

  @NonNull
  public final RoundImageView imgBank;

  @NonNull
  public final LinearLayout lineCashoutMethod;

  @NonNull
  public final LinearLayout llLimitamout;

  @NonNull
  public final TextView textLimitamout;

  @NonNull
  public final TextView tvBankname;

  @NonNull
  public final TextView tvCardLimitamout;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewSpiltLine;

  private ItemCashoutNotAvailableRechargeBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull View checkView, @NonNull RoundImageView imgBank,
      @NonNull LinearLayout lineCashoutMethod, @NonNull LinearLayout llLimitamout,
      @NonNull TextView textLimitamout, @NonNull TextView tvBankname,
      @NonNull TextView tvCardLimitamout, @NonNull TextView tvState, @NonNull View viewSpiltLine) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.imgBank = imgBank;
    this.lineCashoutMethod = lineCashoutMethod;
    this.llLimitamout = llLimitamout;
    this.textLimitamout = textLimitamout;
    this.tvBankname = tvBankname;
    this.tvCardLimitamout = tvCardLimitamout;
    this.tvState = tvState;
    this.viewSpiltLine = viewSpiltLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashoutNotAvailableRechargeBankCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashoutNotAvailableRechargeBankCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_cashout_not_available_recharge_bank_card, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashoutNotAvailableRechargeBankCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before its lookup, and the first null breaks out with that id still
    // set; e.g. a layout lacking tv_bankname passes the first five lookups and the exception
    // reports that entry.
    missingId: {
      id = R.id.checkView;
      View checkView = ViewBindings.findChildViewById(rootView, R.id.checkView);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.img_bank;
      RoundImageView imgBank = ViewBindings.findChildViewById(rootView, R.id.img_bank);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.line_cashout_method;
      LinearLayout lineCashoutMethod = ViewBindings.findChildViewById(rootView, R.id.line_cashout_method);
      if (lineCashoutMethod == null) {
        break missingId;
      }

      id = R.id.ll_limitamout;
      LinearLayout llLimitamout = ViewBindings.findChildViewById(rootView, R.id.ll_limitamout);
      if (llLimitamout == null) {
        break missingId;
      }

      id = R.id.text_limitamout;
      TextView textLimitamout = ViewBindings.findChildViewById(rootView, R.id.text_limitamout);
      if (textLimitamout == null) {
        break missingId;
      }

      id = R.id.tv_bankname;
      TextView tvBankname = ViewBindings.findChildViewById(rootView, R.id.tv_bankname);
      if (tvBankname == null) {
        break missingId;
      }

      id = R.id.tv_card_limitamout;
      TextView tvCardLimitamout = ViewBindings.findChildViewById(rootView, R.id.tv_card_limitamout);
      if (tvCardLimitamout == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_spilt_line;
      View viewSpiltLine = ViewBindings.findChildViewById(rootView, R.id.view_spilt_line);
      if (viewSpiltLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemCashoutNotAvailableRechargeBankCardBinding((LinearLayout) rootView, checkView,
          imgBank, lineCashoutMethod, llLimitamout, textLimitamout, tvBankname, tvCardLimitamout,
          tvState, viewSpiltLine);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // missing view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
