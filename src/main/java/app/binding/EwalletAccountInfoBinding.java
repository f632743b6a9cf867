/*
 * Inflates a layout resource or binds an existing view tree, and checks that its one required
 * child, a PullToRefreshRecyclerView, is present. Both inflate overloads end in bind. bind either
 * returns a binding holding the root LinearLayout and that child, or throws a NullPointerException
 * that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class EwalletAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView ewalletAccountInfoPullToRefresh;

  private EwalletAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshRecyclerView ewalletAccountInfoPullToRefresh) {
    this.rootView = rootView;
    this.ewalletAccountInfoPullToRefresh = ewalletAccountInfoPullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EwalletAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EwalletAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can use its layout params, and attaching is done by
    // hand below. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_option_trade_ewallet_account_into_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EwalletAccountInfoBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.ewallet_account_info_pull_to_refresh;
      PullToRefreshRecyclerView ewalletAccountInfoPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ewalletAccountInfoPullToRefresh == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new EwalletAccountInfoBinding((LinearLayout) rootView, ewalletAccountInfoPullToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
