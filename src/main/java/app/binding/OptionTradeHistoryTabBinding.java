/*
 * Binds the adapter_option_trade_history_tab layout, whose RelativeLayout root holds a head row
 * with an arrow image, title and red-point texts, a divider view and a nested RecyclerView.
 * inflate builds the tree detached, attaches it only when asked and passes it to bind. bind finds
 * six children by id, reuses the root itself as itemView, and throws a NullPointerException naming
 * the first child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptionTradeHistoryTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Fields are renamed from layout ids: recycler_items becomes items, rlt_head becomes head,
   * tv_item_red_point becomes redPoint, and view_line becomes divider, typed as a plain View.
   */
  private OptionTradeHistoryTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RecyclerView recyclerItems,
      @NonNull RelativeLayout rltHead, @NonNull RelativeLayout rltItemView,
      @NonNull TextView tvItemRedPoint, @NonNull TextView tvTitleText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.arrow = ivArrow;
    this.items = recyclerItems;
    this.head = rltHead;
    this.itemView = rltItemView;
    this.redPoint = tvItemRedPoint;
    this.titleText = tvTitleText;
    this.divider = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets its layout params; with attachToParent true,
    // addView is called on it, so it must be non-null then.
    View root = inflater.inflate(R.layout.adapter_option_trade_history_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeHistoryTabBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves it naming the missing child; the order
    // arrow, items, head, red point, title, divider decides which one is reported first.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler_items;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, R.id.recycler_items);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.rlt_head;
      RelativeLayout rltHead = ViewBindings.findChildViewById(rootView, R.id.rlt_head);
      if (rltHead == null) {
        break missingId;
      }

      // The root view doubles as the item view
      RelativeLayout rltItem = (RelativeLayout) rootView;

      // itemView needs no id check because it comes from the root; only the six looked-up children
      // can end in the exception below.
      id = R.id.tv_item_red_point;
      TextView tvItemRedPoint = ViewBindings.findChildViewById(rootView, R.id.tv_item_red_point);
      if (tvItemRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_title_text);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and rltItem are the same object, so getRoot and itemView hand out one view, and
      // the RelativeLayout cast throws if the layout root has another type.
      return new OptionTradeHistoryTabBinding((RelativeLayout) rootView, ivArrow, recyclerItems,
          rltHead, rltItem, tvItemRedPoint, tvTitleText, viewLine);
    }
    // Reached only through a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
