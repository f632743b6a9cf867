/*
 * Binds the Thailand cash-out fragment layout, exposing its add-card row, its bank list and its
 * RelativeLayout root. inflate feeds bind, which looks up two ids below the root and either builds
 * the holder or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

public final class CashOutThailandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TintLinearLayout addNewCardLayout;

  @NonNull
  public final ListViewForScrollView bankList;

  /**
   * This is the same object as rootLayout. bind stores the cast root here a second time, so it
   * needs no lookup and can never be the id reported as missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private CashOutThailandBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TintLinearLayout lineAddNewcard, @NonNull ListViewForScrollView listBank,
      @NonNull RelativeLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.addNewCardLayout = lineAddNewcard;
    this.bankList = listBank;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CashOutThailandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutThailandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only on request; in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.frag_cash_out_thailand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutThailandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first absent id, checked in the order line_add_newcard then list_bank, is the one named
    // in the exception.
    missingId: {
      id = R.id.line_add_newcard;
      TintLinearLayout addNewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardLayout == null) {
        break missingId;
      }

      id = R.id.list_bank;
      ListViewForScrollView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException before any
      // object is built.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new CashOutThailandBinding((RelativeLayout) rootView, addNewCardLayout, bankList,
          rootContainer);
    }
    // The id left by the failed lookup is resolved to its resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
