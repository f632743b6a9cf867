/*
 * Gives typed access to the pull-to-refresh list in the real account into-record view. bind finds
 * that one child under real_account_into_pull_to_refresh and throws naming it if it is absent.
 * inflate creates the layout and passes its root to bind, and getRoot returns the LinearLayout
 * root.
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

public final class ViewOptionTradeRealAccountIntoRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final PullToRefreshRecyclerView refreshRecyclerView;

  private ViewOptionTradeRealAccountIntoRecordBinding(@NonNull LinearLayout rootLayout,
      @NonNull PullToRefreshRecyclerView refreshRecyclerView) {
    this.rootLayout = rootLayout;
    this.refreshRecyclerView = refreshRecyclerView;
  }

  @NonNull
  public static ViewOptionTradeRealAccountIntoRecordBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so any break leaves id on the pull-to-refresh view and the error
    // always names it.
    missingId: {
      id = R.id.real_account_into_pull_to_refresh;
      PullToRefreshRecyclerView refreshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (refreshRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another class throws ClassCastException
      // here.
      return new ViewOptionTradeRealAccountIntoRecordBinding((LinearLayout) rootView, refreshRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOptionTradeRealAccountIntoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_option_trade_real_account_into_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionTradeRealAccountIntoRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
