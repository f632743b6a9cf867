/*
 * Binds the adapter_option_trade_history_tab_list layout, rooted in a RelativeLayout, and exposes
 * two text views, tvItemRedPoint and tvItemText. The inflate overloads inflate that layout and
 * pass it to bind, which checks both ids in order and throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class TradeHistoryTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemRedPoint;

  @NonNull
  public final TextView tvItemText;

  private TradeHistoryTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemRedPoint, @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.tvItemRedPoint = tvItemRedPoint;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeHistoryTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeHistoryTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root here; attaching happens below,
    // so inflate still returns the root itself.
    View root = inflater.inflate(R.layout.adapter_option_trade_history_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeHistoryTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_item_red_point;
      TextView tvItemRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      // Both ids resolved; the cast to RelativeLayout throws if rootView is another class.
      return new TradeHistoryTabItemBinding((RelativeLayout) rootView, tvItemRedPoint, tvItemText);
    }
    // Lookups run one at a time, so when both views are absent only tv_item_red_point is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
