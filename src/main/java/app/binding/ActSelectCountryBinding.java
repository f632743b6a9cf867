/*
 * Wraps the act_select_country layout: the inflate overloads build the view tree and hand its root
 * to bind, which looks up three required children and returns a holder of final references to
 * them, or throws if any one is absent. Callers use getRoot as the content view and the public
 * fields to reach the list, the side bar and the tab label.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.SideBar;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshListView;
import com.brilaria.trade211.R;

public final class ActSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView currentTab;

  private ActSelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull SideBar sideBar,
      @NonNull TextView tvCurrentTab) {
    this.root = rootView;
    this.pullRefreshList = pullRefreshList;
    this.sideBar = sideBar;
    this.currentTab = tvCurrentTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent,
    // while attaching is left to the explicit addView below; when attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.act_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the first missing view; the lookups run in field order.
    missingId: {
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_current_tab;
      TextView tvCurrentTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTab == null) {
        break missingId;
      }

      return new ActSelectCountryBinding((LinearLayout) rootView, pullRefreshList, sideBar,
          tvCurrentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
