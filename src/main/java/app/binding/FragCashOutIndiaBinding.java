/*
 * Binds the cash-out fragment layout, whose RelativeLayout root carries an id of its own, plus an
 * ImageView, a TintLinearLayout, a ListViewForScrollView and a TextView. inflate builds the tree
 * and hands its root to bind. bind looks up the four children by id and takes the root directly.
 * The first missing child aborts with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

public final class FragCashOutIndiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMorebank;

  @NonNull
  public final TintLinearLayout lineAddNewcard;

  @NonNull
  public final ListViewForScrollView listBank;

  /**
   * rootLayout refers to the same RelativeLayout instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAddWireTransfer;

  /**
   * The parameter named rootView_ fills the private rootView field, and the one named rootView
   * fills rootLayout. bind passes the same object for both, so their order matters only if they
   * are ever given different views.
   */
  private FragCashOutIndiaBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView imgMorebank,
      @NonNull TintLinearLayout lineAddNewcard, @NonNull ListViewForScrollView listBank,
      @NonNull RelativeLayout rootView, @NonNull TextView tvAddWireTransfer) {
    this.rootView = rootView_;
    this.imgMorebank = imgMorebank;
    this.lineAddNewcard = lineAddNewcard;
    this.listBank = listBank;
    this.rootLayout = rootView;
    this.tvAddWireTransfer = tvAddWireTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCashOutIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCashOutIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_cash_out_india, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCashOutIndiaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Lookups run in the order img_morebank, line_add_newcard, list_bank, tv_add_wire_transfer. If
    // list_bank is absent, id is R.id.list_bank at the break and that name appears in the
    // exception.
    missingId: {
      id = R.id.img_morebank;
      ImageView imgMorebank = ViewBindings.findChildViewById(rootView, id);
      if (imgMorebank == null) {
        break missingId;
      }

      id = R.id.line_add_newcard;
      TintLinearLayout lineAddNewcard = ViewBindings.findChildViewById(rootView, id);
      if (lineAddNewcard == null) {
        break missingId;
      }

      id = R.id.list_bank;
      ListViewForScrollView listBank = ViewBindings.findChildViewById(rootView, id);
      if (listBank == null) {
        break missingId;
      }

      // The layout's root itself carries an id, so it is exposed twice.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // rootLayout is taken by cast rather than lookup, so this is the fourth and last check that
      // can fail.
      id = R.id.tv_add_wire_transfer;
      TextView tvAddWireTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWireTransfer == null) {
        break missingId;
      }

      return new FragCashOutIndiaBinding((RelativeLayout) rootView, imgMorebank, lineAddNewcard,
          listBank, rootLayout, tvAddWireTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
