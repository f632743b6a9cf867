/*
 * Binds a cash-out card input row rooted in a LinearLayout, exposing six child views: an
 * AppTextView, two image views, two text views and one plain View. Both inflate overloads pass
 * into bind, which looks up each id in order and builds a holder whose references never change. A
 * missing id ends binding with a NullPointerException naming the first absent view.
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

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class ViewCashoutAddcardTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppTextView; bind casts whatever view carries edit_input to that type and fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final AppTextView editInput;

  @NonNull
  public final ImageView imgInputError;

  @NonNull
  public final TintImageView ivToDetails;

  @NonNull
  public final TextView textInputLable;

  @NonNull
  public final TextView tvInputTag;

  /**
   * Declared as View, so any widget under view_spilt passes; only its presence is checked.
   */
  @NonNull
  public final View viewSpilt;

  private ViewCashoutAddcardTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView editInput, @NonNull ImageView imgInputError,
      @NonNull TintImageView ivToDetails, @NonNull TextView textInputLable,
      @NonNull TextView tvInputTag, @NonNull View viewSpilt) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.imgInputError = imgInputError;
    this.ivToDetails = ivToDetails;
    this.textInputLable = textInputLable;
    this.tvInputTag = tvInputTag;
    this.viewSpilt = viewSpilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashoutAddcardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashoutAddcardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root; attaching is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cashout_addcard_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashoutAddcardTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_input;
      AppTextView editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.img_input_error;
      ImageView imgInputError = ViewBindings.findChildViewById(rootView, id);
      if (imgInputError == null) {
        break missingId;
      }

      id = R.id.iv_to_details;
      TintImageView ivToDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivToDetails == null) {
        break missingId;
      }

      id = R.id.text_input_lable;
      TextView textInputLable = ViewBindings.findChildViewById(rootView, id);
      if (textInputLable == null) {
        break missingId;
      }

      id = R.id.tv_input_tag;
      TextView tvInputTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTag == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      View viewSpilt = ViewBindings.findChildViewById(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ViewCashoutAddcardTextBinding((LinearLayout) rootView, editInput, imgInputError,
          ivToDetails, textInputLable, tvInputTag, viewSpilt);
    }
    // Converts the numeric id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
