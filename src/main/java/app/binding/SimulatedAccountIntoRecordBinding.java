/*
 * Binds the simulated-account record layout, whose only required child is a
 * PullToRefreshRecyclerView under a LinearLayout root. inflate leads into bind. bind finds that
 * view by id and throws naming its id when it is absent.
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

public final class SimulatedAccountIntoRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PullToRefreshRecyclerView pullToRefreshRecycler;

  /**
   * Private, so only bind builds an instance, after its single lookup succeeds.
   */
  private SimulatedAccountIntoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView simulatedAccountInfoPullToRefresh) {
    this.root = rootView;
    this.pullToRefreshRecycler = simulatedAccountInfoPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimulatedAccountIntoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatedAccountIntoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the root itself is returned; with attachToParent true, parent
    // must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.view_option_trade_simulated_account_into_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatedAccountIntoRecordBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id always equals the pull-to-refresh id when the exception below is
    // thrown.
    missingId: {
      id = R.id.simulated_account_info_pull_to_refresh;
      PullToRefreshRecyclerView simulatedAccountInfoPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (simulatedAccountInfoPullToRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SimulatedAccountIntoRecordBinding((LinearLayout) rootView, simulatedAccountInfoPullToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
