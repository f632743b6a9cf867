/*
 * Binds the cash_out_add_card_list_act layout to typed fields. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up an AppButton, a RelativeLayout and a
 * RecyclerView by id and stores them with the ConstraintLayout root. bind can also be called on a
 * tree inflated elsewhere. Either way, every field is non-null once construction succeeds, because
 * any missing view ends in an exception instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class CashOutAddCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final RelativeLayout rltSubmit;

  @NonNull
  public final RecyclerView rvAddList;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private CashOutAddCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton btnSubmit, @NonNull RelativeLayout rltSubmit,
      @NonNull RecyclerView rvAddList) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rltSubmit = rltSubmit;
    this.rvAddList = rvAddList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutAddCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutAddCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve layout params against it. attachToRoot stays false
    // so the call returns this layout's root rather than parent, which is what bind needs.
    // Attaching is then done by hand, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.cash_out_add_card_list_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutAddCardListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlt_submit;
      RelativeLayout rltSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rltSubmit == null) {
        break missingId;
      }

      id = R.id.rv_add_list;
      RecyclerView rvAddList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddList == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root fails
      // here with ClassCastException after all three lookups have passed.
      return new CashOutAddCardListBinding((ConstraintLayout) rootView, btnSubmit, rltSubmit,
          rvAddList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
