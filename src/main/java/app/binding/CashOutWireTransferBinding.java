/*
 * Inflates frag_cash_out_wire_transfer, or wraps an existing view, and exposes as typed fields its
 * RelativeLayout root, five child views and a second reference to the root. inflate delegates to
 * bind. bind finds each child by id in order and builds the instance only when all of them exist;
 * otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

public final class CashOutWireTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TintLinearLayout lineAddNewcard;

  @NonNull
  public final LinearLayout lineQa;

  @NonNull
  public final ListViewForScrollView listBank;

  /**
   * Holds the same view object as rootLayout, because bind passes the cast root twice. It is not
   * looked up by id.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final TextView textAddNewcard;

  @NonNull
  public final TextView textLimitExplain;

  /**
   * Parameters are stored by position: rootView_ goes to rootLayout and the one named rootView
   * goes to bodyLayout. bind fills both with the same view.
   */
  private CashOutWireTransferBinding(@NonNull RelativeLayout rootView_,
      @NonNull TintLinearLayout lineAddNewcard, @NonNull LinearLayout lineQa,
      @NonNull ListViewForScrollView listBank, @NonNull RelativeLayout rootView,
      @NonNull TextView textAddNewcard, @NonNull TextView textLimitExplain) {
    this.rootLayout = rootView_;
    this.lineAddNewcard = lineAddNewcard;
    this.lineQa = lineQa;
    this.listBank = listBank;
    this.bodyLayout = rootView;
    this.textAddNewcard = textAddNewcard;
    this.textLimitExplain = textLimitExplain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CashOutWireTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutWireTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not parent; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.frag_cash_out_wire_transfer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutWireTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_add_newcard;
      TintLinearLayout lineAddNewcard = ViewBindings.findChildViewById(rootView, id);
      if (lineAddNewcard == null) {
        break missingId;
      }

      id = R.id.line_qa;
      LinearLayout lineQa = ViewBindings.findChildViewById(rootView, id);
      if (lineQa == null) {
        break missingId;
      }

      id = R.id.list_bank;
      ListViewForScrollView listBank = ViewBindings.findChildViewById(rootView, id);
      if (listBank == null) {
        break missingId;
      }

      // No lookup here: the root itself fills bodyLayout. A root that is not a RelativeLayout
      // therefore fails with ClassCastException before text_add_newcard is checked.
      RelativeLayout bodyLayout = (RelativeLayout) rootView;

      id = R.id.text_add_newcard;
      TextView textAddNewcard = ViewBindings.findChildViewById(rootView, id);
      if (textAddNewcard == null) {
        break missingId;
      }

      id = R.id.text_limit_explain;
      TextView textLimitExplain = ViewBindings.findChildViewById(rootView, id);
      if (textLimitExplain == null) {
        break missingId;
      }

      return new CashOutWireTransferBinding((RelativeLayout) rootView, lineAddNewcard, lineQa,
          listBank, bodyLayout, textAddNewcard, textLimitExplain);
    }
    // id holds whichever lookup failed. For example, it holds R.id.list_bank when line_add_newcard
    // and line_qa exist but list_bank does not, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
