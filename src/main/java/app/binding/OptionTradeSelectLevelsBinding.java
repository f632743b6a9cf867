/*
 * Binds a selection layout under a LinearLayout root: two image views, a stop-loss and a
 * stop-profit RecyclerView, a NestedScrollView and two text views. inflate builds the layout and
 * passes its root to bind. bind finds all seven children in a fixed order and throws, naming the
 * first one it cannot find. Callers then use the final public fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptionTradeSelectLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectamountRightarrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerStopLoss;

  @NonNull
  public final RecyclerView recyclerStopProfit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvStopLossText;

  @NonNull
  public final TextView tvStopProfitTitleAndFee;

  private OptionTradeSelectLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectamountRightarrow, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerStopLoss, @NonNull RecyclerView recyclerStopProfit,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvStopLossText,
      @NonNull TextView tvStopProfitTitleAndFee) {
    this.rootView = rootView;
    this.imgSelectamountRightarrow = imgSelectamountRightarrow;
    this.ivClose = ivClose;
    this.recyclerStopLoss = recyclerStopLoss;
    this.recyclerStopProfit = recyclerStopProfit;
    this.scrollView = scrollView;
    this.tvStopLossText = tvStopLossText;
    this.tvStopProfitTitleAndFee = tvStopProfitTitleAndFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeSelectLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so it is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeSelectLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; parent, when given, is used only for
    // layout params.
    View root = inflater.inflate(R.layout.layout_optiontrade_select_levels, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeSelectLevelsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Every lookup that returns null breaks here to the throw below; the return inside is reached
    // only when all seven views are present.
    missingId: {
      id = R.id.img_selectamount_rightarrow;
      ImageView imgSelectamountRightarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectamountRightarrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_stop_loss;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing has this id.
      RecyclerView recyclerStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStopLoss == null) {
        break missingId;
      }

      id = R.id.recycler_stop_profit;
      RecyclerView recyclerStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStopProfit == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // A view with this id that is not a NestedScrollView throws ClassCastException on assignment
      // instead of counting as missing.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss_text;
      TextView tvStopLossText = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossText == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit_title_and_fee;
      TextView tvStopProfitTitleAndFee = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfitTitleAndFee == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new OptionTradeSelectLevelsBinding((LinearLayout) rootView, imgSelectamountRightarrow,
          ivClose, recyclerStopLoss, recyclerStopProfit, scrollView, tvStopLossText,
          tvStopProfitTitleAndFee);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
