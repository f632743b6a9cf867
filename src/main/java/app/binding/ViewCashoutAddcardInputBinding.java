/*
 * Binds the view_cashout_addcard_input layout, a LinearLayout root holding an edit field, an error
 * icon, a hint container, four text views and a split view. inflate builds the tree and passes it
 * to bind, which resolves eight ids in order and either wraps them all or throws a
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class ViewCashoutAddcardInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputError;

  @NonNull
  public final LinearLayout hintInput;

  /**
   * Looked up by the id text_input_lable, spelled that way in the layout resource; renaming the
   * field does not change which id bind looks for.
   */
  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final TextView inputErrorTips;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView inputTag;

  /**
   * Looked up by view_spilt; the field name and the id differ, so renaming one does not update the
   * other.
   */
  @NonNull
  public final View split;

  private ViewCashoutAddcardInputBinding(@NonNull LinearLayout rootView, @NonNull EditText editInput,
      @NonNull ImageView imgInputError, @NonNull LinearLayout llHintInput,
      @NonNull TextView textInputLable, @NonNull TextView textInputerrorTips,
      @NonNull TextView textRemark, @NonNull TextView tvInputTag, @NonNull View split) {
    this.rootView = rootView;
    this.input = editInput;
    this.inputError = imgInputError;
    this.hintInput = llHintInput;
    this.inputLabel = textInputLable;
    this.inputErrorTips = textInputerrorTips;
    this.remark = textRemark;
    this.inputTag = tvInputTag;
    this.split = split;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashoutAddcardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashoutAddcardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root that bind casts; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.view_cashout_addcard_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashoutAddcardInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // The order of lookups decides which id is reported when several are absent; for example, if
    // both img_input_error and text_remark are gone, the second step breaks first and only
    // img_input_error is named.
    missingId: {
      id = R.id.edit_input;
      EditText input = ViewUtils.findViewByIdRecursive(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.img_input_error;
      ImageView inputError = ViewUtils.findViewByIdRecursive(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.ll_hint_input;
      LinearLayout hintInput = ViewUtils.findViewByIdRecursive(rootView, id);
      if (hintInput == null) {
        break missingId;
      }

      id = R.id.text_input_lable;
      TextView inputLabel = ViewUtils.findViewByIdRecursive(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = R.id.text_inputerror_tips;
      TextView inputErrorTips = ViewUtils.findViewByIdRecursive(rootView, id);
      if (inputErrorTips == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView remark = ViewUtils.findViewByIdRecursive(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_input_tag;
      TextView inputTag = ViewUtils.findViewByIdRecursive(rootView, id);
      if (inputTag == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      View split = ViewUtils.findViewByIdRecursive(rootView, id);
      if (split == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout; it
      // runs only after all eight lookups succeed.
      return new ViewCashoutAddcardInputBinding((LinearLayout) rootView, input, inputError,
          hintInput, inputLabel, inputErrorTips, remark, inputTag, split);
    }
    // id still holds the failed lookup's id, turned into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
