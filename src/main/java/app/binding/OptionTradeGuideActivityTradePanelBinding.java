/*
 * Binds a trade-panel layout under a RelativeLayout root: a plain screen view, a custom trade
 * panel view and a right margin view. inflate builds the layout and passes its root to bind. bind
 * looks up the three children in order and fails on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.module.optiontrade.view.ActivityLimitDateTradePanelView;
import com.brilaria.trade211.R;

public final class OptionTradeGuideActivityTradePanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewActivityPanelScreen;

  @NonNull
  public final ActivityLimitDateTradePanelView viewActivityTradePanel;

  @NonNull
  public final View viewRightActivityPanelMargin;

  private OptionTradeGuideActivityTradePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewActivityPanelScreen,
      @NonNull ActivityLimitDateTradePanelView viewActivityTradePanel,
      @NonNull View viewRightActivityPanelMargin) {
    this.rootView = rootView;
    this.viewActivityPanelScreen = viewActivityPanelScreen;
    this.viewActivityTradePanel = viewActivityTradePanel;
    this.viewRightActivityPanelMargin = viewRightActivityPanelMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeGuideActivityTradePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideActivityTradePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, if given, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.optiontrade_guide_activity_trade_panel, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideActivityTradePanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.view_activity_panel_screen;
      View viewActivityPanelScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityPanelScreen == null) {
        break missingId;
      }

      id = R.id.view_activity_trade_panel;
      // The lookup result is assigned to the custom panel type, so a view with this id of any
      // other type throws ClassCastException here instead of returning null.
      ActivityLimitDateTradePanelView viewActivityTradePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityTradePanel == null) {
        break missingId;
      }

      id = R.id.view_right_activity_panel_margin;
      View viewRightActivityPanelMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewRightActivityPanelMargin == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new OptionTradeGuideActivityTradePanelBinding((RelativeLayout) rootView,
          viewActivityPanelScreen, viewActivityTradePanel, viewRightActivityPanelMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
