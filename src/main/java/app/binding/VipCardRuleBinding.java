/*
 * Binds the frag_vip_card_rule layout, whose root must be a RelativeLayout. bind first finds the
 * ll_temp view and wraps it in its own TempLayoutBinding, so that nested layout is reached through
 * llTemp, and then finds ll_webview. If either id is missing, bind ends with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class VipCardRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A nested binding rather than a view, built from the ll_temp view found under this layout's
   * root.
   */
  @NonNull
  public final TempLayoutBinding llTemp;

  @NonNull
  public final LinearLayout llWebview;

  private VipCardRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull TempLayoutBinding llTemp, @NonNull LinearLayout llWebview) {
    this.root = rootView;
    this.llTemp = llTemp;
    this.llWebview = llWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VipCardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_vip_card_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_temp;
      // Kept as a plain View, because it is passed straight to TempLayoutBinding.bind.
      View llTemp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTemp == null) {
        break missingId;
      }
      // Runs before ll_webview is checked, so an exception from the nested bind surfaces first
      // even when ll_webview is also missing.
      TempLayoutBinding binding_llTemp = TempLayoutBinding.bind(llTemp);

      id = R.id.ll_webview;
      LinearLayout llWebview = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a RelativeLayout
      // passes every lookup and then throws ClassCastException.
      return new VipCardRuleBinding((RelativeLayout) rootView, binding_llTemp, llWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
