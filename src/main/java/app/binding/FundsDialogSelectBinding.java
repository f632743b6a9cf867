/*
 * Wraps the funds_dialog_select layout, whose RelativeLayout root holds a confirm text view, a
 * dismiss icon, an empty-state LinearLayout, a top LinearLayout and a RecyclerView for the funds
 * list. Callers get an instance through inflate, which builds the tree and then calls bind, or
 * through bind on a view that is already inflated. bind checks the five children in declaration
 * order and throws on the first absent one, so no partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class FundsDialogSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView; the assignment in bind casts the found view to this type, so a
   * view of another class under btn_funds_sure fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final ImageView dismissIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RecyclerView fundsList;

  private FundsDialogSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView confirmButton, @NonNull ImageView dismissIcon,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout topLayout,
      @NonNull RecyclerView fundsList) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dismissIcon = dismissIcon;
    this.emptyLayout = emptyLayout;
    this.topLayout = topLayout;
    this.fundsList = fundsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsDialogSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing: with both ll_empty and
    // ll_top absent, the error names ll_empty.
    missingId: {
      id = R.id.btn_funds_sure;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ib_funds_dismiss;
      ImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rcv_funds_list;
      RecyclerView fundsList = ViewBindings.findChildViewById(rootView, id);
      if (fundsList == null) {
        break missingId;
      }

      return new FundsDialogSelectBinding((RelativeLayout) rootView, confirmButton, dismissIcon,
          emptyLayout, topLayout, fundsList);
    }
    // getResourceName turns the stored int id back into its resource name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FundsDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundsDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; only when attachToParent is true is it added to
    // parent, which then must not be null.
    View root = inflater.inflate(R.layout.funds_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
