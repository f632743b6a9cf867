/*
 * Binds R.layout.frag_option_trade_help to typed references: a LinearLayout root, three
 * LinearLayouts, two TextViews and a RecyclerView. inflate builds the tree and passes it to bind.
 * bind looks up btn_customer_service, ll_all, ll_left, ll_right, recycler_tab and tv_switch_url in
 * that order and constructs the binding only when every one is found. The binding only stores
 * references, and callers set text, listeners and list contents through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptionTradeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the view under R.id.btn_customer_service must be a TextView or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Only the reference is held. No adapter is set here, which is left to code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final TextView tvSwitchUrl;

  /**
   * Private, so every instance comes from bind with all six children present.
   */
  private OptionTradeHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCustomerService,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RecyclerView recyclerTab, @NonNull TextView tvSwitchUrl) {
    this.rootView = rootView;
    this.btnCustomerService = btnCustomerService;
    this.llAll = llAll;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.recyclerTab = recyclerTab;
    this.tvSwitchUrl = tvSwitchUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the inflater returns the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.frag_option_trade_help, parent, false);
    // Requires a non-null parent when true, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null jumps to the error path below, with id naming that
    // lookup. Later lookups are not tried.
    missingId: {
      id = R.id.btn_customer_service;
      TextView btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.recycler_tab;
      RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.tv_switch_url;
      TextView tvSwitchUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUrl == null) {
        break missingId;
      }

      return new OptionTradeHelpBinding((LinearLayout) rootView, btnCustomerService, llAll,
          llLeft, llRight, recyclerTab, tvSwitchUrl);
    }
    // Example: ll_all is found but ll_left is not, so id is R.id.ll_left and the thrown message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
