/*
 * Binds eleven required child views of a form layout, with a text input, a submit button and a
 * history list, to public fields. inflate or a caller supplies the root view, and bind searches it
 * for each child by id in declaration order. Construction happens only when every lookup succeeds.
 * A missing child stops the search and raises a NullPointerException carrying its resource name.
 * The top-level view must be a LinearLayout, and getRoot returns it for callers that attach the
 * layout themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brilaria.trade211.R;

public final class CashoutConfirmAddressBinding implements ViewBinding {
  /**
   * The inflated top-level view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final TextInputEditText edAddress;

  @NonNull
  public final ImageView ivClearTextIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHistoryRecord;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView textFailReason;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final View viewSplit;

  /**
   * Only bind reaches this constructor, and only after all eleven lookups returned non-null views.
   */
  private CashoutConfirmAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnSubmit, @NonNull TextInputEditText edAddress,
      @NonNull ImageView ivClearTextIcon, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llHistoryRecord, @NonNull RecyclerView rvHistory,
      @NonNull TextView textFailReason, @NonNull TextInputLayout textInput, @NonNull TextView tvAllNum,
      @NonNull TextView tvCurrentNum, @NonNull View viewSplit) {
    this.root = rootView;
    this.btnSubmit = btnSubmit;
    this.edAddress = edAddress;
    this.ivClearTextIcon = ivClearTextIcon;
    this.llBottom = llBottom;
    this.llHistoryRecord = llHistoryRecord;
    this.rvHistory = rvHistory;
    this.textFailReason = textFailReason;
    this.textInput = textInput;
    this.tvAllNum = tvAllNum;
    this.tvCurrentNum = tvCurrentNum;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashoutConfirmAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so the error can name it.
    int id;
    // Checks run in the order below, and only the first absent id is reported; later views are not
    // checked once one fails.
    missingId: {
      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The lookup's result is assigned to a TextInputEditText variable, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      id = R.id.ed_address;
      TextInputEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.iv_clear_text_icon;
      ImageView ivClearTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTextIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_history_record;
      LinearLayout llHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryRecord == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.text_fail_reason;
      TextView textFailReason = ViewBindings.findChildViewById(rootView, id);
      if (textFailReason == null) {
        break missingId;
      }

      // Same typing rule: the view under text_input must be a TextInputLayout or a subclass of it.
      id = R.id.text_input;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_current_num;
      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class under this id is accepted.
      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a wrong root type shows up
      // as ClassCastException rather than a missing-view error.
      return new CashoutConfirmAddressBinding((LinearLayout) rootView, btnSubmit, edAddress,
          ivClearTextIcon, llBottom, llHistoryRecord, rvHistory, textFailReason, textInput,
          tvAllNum, tvCurrentNum, viewSplit);
    }
    // id still holds the last value assigned before the break, for example R.id.text_input if that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CashoutConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.act_cashout_confirm_encrypted_address, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
