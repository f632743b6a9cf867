/*
 * Wraps the views of the cashout_e_wallet layout in final fields, so callers reach them without
 * repeated id lookups. Callers either inflate the layout through one of the inflate methods, which
 * end in bind, or pass an already inflated root straight to bind. bind resolves each child by id,
 * stops at the first one it cannot find, and otherwise hands all of them to the private
 * constructor. An instance holds only these view references and never changes them after
 * construction.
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

import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class CashoutEWalletBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which ViewBinding requires; it is the same object that llEwallet
   * references.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMoreEwallet;

  @NonNull
  public final ListViewForScrollView listEwallet;

  @NonNull
  public final LinearLayout llAddEwallet;

  @NonNull
  public final LinearLayout llEwallet;

  @NonNull
  public final TextView tvAddEwallet;

  @NonNull
  public final TextView tvEwalletText;

  @NonNull
  public final TextView tvEwalletTextDesc;

  @NonNull
  public final View viewSpiltAddEwallet;

  @NonNull
  public final View viewSpiltEwallet;

  private CashoutEWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMoreEwallet,
      @NonNull ListViewForScrollView listEwallet, @NonNull LinearLayout llAddEwallet,
      @NonNull LinearLayout llEwallet, @NonNull TextView tvAddEwallet,
      @NonNull TextView tvEwalletText, @NonNull TextView tvEwalletTextDesc,
      @NonNull View viewSpiltAddEwallet, @NonNull View viewSpiltEwallet) {
    this.rootView = rootView;
    this.imgMoreEwallet = imgMoreEwallet;
    this.listEwallet = listEwallet;
    this.llAddEwallet = llAddEwallet;
    this.llEwallet = llEwallet;
    this.tvAddEwallet = tvAddEwallet;
    this.tvEwalletText = tvEwalletText;
    this.tvEwalletTextDesc = tvEwalletTextDesc;
    this.viewSpiltAddEwallet = viewSpiltAddEwallet;
    this.viewSpiltEwallet = viewSpiltEwallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutEWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutEWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, inflate would return the
    // parent instead of the layout root, and bind would then search from the wrong view. The
    // parent is still used to build the root's layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.cashout_e_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutEWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_more_ewallet;
      ImageView imgMoreEwallet = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgMoreEwallet == null) {
        break missingId;
      }

      id = R.id.list_ewallet;
      ListViewForScrollView listEwallet = ViewUtils.findViewByIdRecursive(rootView, id);
      if (listEwallet == null) {
        break missingId;
      }

      id = R.id.ll_add_ewallet;
      LinearLayout llAddEwallet = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llAddEwallet == null) {
        break missingId;
      }

      // The root itself is the ll_ewallet container, so it is cast rather than looked up, and id
      // is left unchanged. A root that is not a LinearLayout fails here with ClassCastException,
      // not with the missing-view message.
      LinearLayout llEwallet = (LinearLayout) rootView;

      id = R.id.tv_add_ewallet;
      TextView tvAddEwallet = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvAddEwallet == null) {
        break missingId;
      }

      id = R.id.tv_ewallet_text;
      TextView tvEwalletText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvEwalletText == null) {
        break missingId;
      }

      id = R.id.tv_ewallet_text_desc;
      TextView tvEwalletTextDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvEwalletTextDesc == null) {
        break missingId;
      }

      id = R.id.view_spilt_add_ewallet;
      View viewSpiltAddEwallet = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewSpiltAddEwallet == null) {
        break missingId;
      }

      id = R.id.view_spilt_ewallet;
      View viewSpiltEwallet = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewSpiltEwallet == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new CashoutEWalletBinding((LinearLayout) rootView, imgMoreEwallet, listEwallet,
          llAddEwallet, llEwallet, tvAddEwallet, tvEwalletText, tvEwalletTextDesc,
          viewSpiltAddEwallet, viewSpiltEwallet);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if list_ewallet is absent, id is R.id.list_ewallet and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
