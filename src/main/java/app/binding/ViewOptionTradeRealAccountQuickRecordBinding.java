/*
 * Binds a record-list layout whose LinearLayout root holds one pull-to-refresh recycler view.
 * inflate builds the layout and passes its root to bind, which finds that view or throws, naming
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class ViewOptionTradeRealAccountQuickRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView realAccountQuickPullToRefresh;

  private ViewOptionTradeRealAccountQuickRecordBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView realAccountQuickPullToRefresh) {
    this.rootView = rootView;
    this.realAccountQuickPullToRefresh = realAccountQuickPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionTradeRealAccountQuickRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the layout detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionTradeRealAccountQuickRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent; attaching, if asked
    // for, follows.
    View root = inflater.inflate(R.layout.view_option_trade_real_account_quick_record, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionTradeRealAccountQuickRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.real_account_quick_pull_to_refresh;
      // The result is typed PullToRefreshRecyclerView, so a view with this id of another type
      // throws ClassCastException instead of counting as missing.
      PullToRefreshRecyclerView realAccountQuickPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (realAccountQuickPullToRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewOptionTradeRealAccountQuickRecordBinding((LinearLayout) rootView,
          realAccountQuickPullToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
