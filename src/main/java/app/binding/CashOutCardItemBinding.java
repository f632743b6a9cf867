/*
 * Binds the views of the item_cash_out_card layout to typed fields, either from a view already
 * inflated or by inflating the layout first. Both inflate overloads end in bind, which looks up
 * the two required children by ID and either builds the immutable holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.view.CashOutAddCardInputView;
import com.brilaria.fastxtrend.view.CashOutAddCardTextView;
import com.brilaria.trade211.R;

public final class CashOutCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CashOutAddCardTextView coactvArrow;

  @NonNull
  public final CashOutAddCardInputView coadcivInput;

  private CashOutCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull CashOutAddCardTextView coactvArrow,
      @NonNull CashOutAddCardInputView coadcivInput) {
    this.rootView = rootView;
    this.coactvArrow = coactvArrow;
    this.coadcivInput = coadcivInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutCardItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing ID; if
    // coactv_arrow is found but coadciv_input is not, the message names coadciv_input.
    missingId: {
      id = R.id.coactv_arrow;
      CashOutAddCardTextView coactvArrow = ViewUtils.findViewByIdRecursive(rootView, id);
      if (coactvArrow == null) {
        break missingId;
      }

      id = R.id.coadciv_input;
      CashOutAddCardInputView coadcivInput = ViewUtils.findViewByIdRecursive(rootView, id);
      if (coadcivInput == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another class throws ClassCastException
      // instead of the missing-view error.
      return new CashOutCardItemBinding((FrameLayout) rootView, coactvArrow, coadcivInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CashOutCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_cash_out_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
