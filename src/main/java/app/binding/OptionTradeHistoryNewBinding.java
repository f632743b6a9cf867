/*
 * Binds the frag_option_trade_history_new layout, exposing a RecyclerView, a
 * HistoryContentRegionView, and the LinearLayout root under two names. inflate creates the root
 * unattached, adds it to a parent if asked, and calls bind. bind does not look up llHistoryView
 * but takes it from the root, and then requires the two child IDs in order. A missing ID throws a
 * NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.optiontrade.view.HistoryContentRegionView;
import com.brilaria.trade211.R;

public final class OptionTradeHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. Changes made through either field affect the one root LinearLayout.
   */
  @NonNull
  public final LinearLayout llHistoryView;

  @NonNull
  public final RecyclerView recyclerOption;

  @NonNull
  public final HistoryContentRegionView viewContentRegion;

  private OptionTradeHistoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHistoryView, @NonNull RecyclerView recyclerOption,
      @NonNull HistoryContentRegionView viewContentRegion) {
    this.rootView = rootView;
    this.llHistoryView = llHistoryView;
    this.recyclerOption = recyclerOption;
    this.viewContentRegion = viewContentRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root itself, which bind needs because it casts that view as
    // the history container. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_option_trade_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup and outside the null checks. A root that is not a
    // LinearLayout therefore throws ClassCastException before any missing ID could be reported.
    missingId: {
      // The root view itself is the history container
      LinearLayout llHistoryView = (LinearLayout) rootView;

      // recycler_option is checked before view_content_region. If both are missing,
      // recycler_option is named.
      id = R.id.recycler_option;
      RecyclerView recyclerOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOption == null) {
        break missingId;
      }

      id = R.id.view_content_region;
      HistoryContentRegionView viewContentRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewContentRegion == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llHistoryView, so both fields hold
      // the same view.
      return new OptionTradeHistoryNewBinding((LinearLayout) rootView, llHistoryView, recyclerOption,
          viewContentRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
