/*
 * Wraps the dialog_input_tradepassword layout, rooted in a TintRelativeLayout, and exposes its
 * EditText, a close image, cancel and confirm AppTextViews, two title TextViews and a plain View.
 * inflate builds the tree, and bind resolves all seven children by id in declaration order. If any
 * is missing, bind throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class InputTradePasswordBinding implements ViewBinding {
  @NonNull
  private final TintRelativeLayout rootView;

  @NonNull
  public final EditText edInputTradepassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppTextView textCancel;

  @NonNull
  public final AppTextView textConfirm;

  @NonNull
  public final TextView titleHit;

  @NonNull
  public final TextView titleSub;

  /**
   * Declared as a plain View, so any view type under view_temp satisfies the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View viewTemp;

  private InputTradePasswordBinding(@NonNull TintRelativeLayout rootView,
      @NonNull EditText edInputTradepassword, @NonNull ImageView ivClose,
      @NonNull AppTextView textCancel, @NonNull AppTextView textConfirm,
      @NonNull TextView titleHit, @NonNull TextView titleSub, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.edInputTradepassword = edInputTradepassword;
    this.ivClose = ivClose;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.titleHit = titleHit;
    this.titleSub = titleSub;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public TintRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTradePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root's layout attributes are resolved against parent when
    // one is given.
    View root = inflater.inflate(R.layout.dialog_input_tradepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTradePasswordBinding bind(@NonNull View rootView) {
    // After a break, id holds the first child not found; for example, with titleHit missing, the
    // four lookups before it succeed and the message names titleHit.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absence, so a layout missing several
      // views reports only the earliest in this sequence.
      id = R.id.ed_input_tradepassword;
      EditText edInputTradepassword = ViewBindings.findChildViewById(rootView, R.id.ed_input_tradepassword);
      if (edInputTradepassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      AppTextView textCancel = ViewBindings.findChildViewById(rootView, R.id.text_cancel);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      AppTextView textConfirm = ViewBindings.findChildViewById(rootView, R.id.text_confirm);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.titleHit;
      TextView titleHit = ViewBindings.findChildViewById(rootView, R.id.titleHit);
      if (titleHit == null) {
        break missingId;
      }

      id = R.id.titleSub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, R.id.titleSub);
      if (titleSub == null) {
        break missingId;
      }

      // Because the target type is View, a null here means only that no view carries view_temp; a
      // type mismatch is not possible.
      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, R.id.view_temp);
      if (viewTemp == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the layout's outermost element must be a
      // TintRelativeLayout.
      return new InputTradePasswordBinding((TintRelativeLayout) rootView, edInputTradepassword,
          ivClose, textCancel, textConfirm, titleHit, titleSub, viewTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
