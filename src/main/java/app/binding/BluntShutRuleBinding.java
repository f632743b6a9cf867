/*
 * Inflates or wraps one layout and exposes its required children as final fields, which are
 * checked once when the binding is built. Both inflate overloads lead into bind. bind looks up
 * each child by id and wraps the ll_temp view in a TempLayoutBinding. It builds the binding only
 * when every lookup succeeds.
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
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class BluntShutRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TempLayoutBinding llTemp;

  @NonNull
  public final LinearLayout llWebview;

  private BluntShutRuleBinding(@NonNull RelativeLayout rootView, @NonNull TempLayoutBinding llTemp,
      @NonNull LinearLayout llWebview) {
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
  public static BluntShutRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluntShutRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so the parent only supplies layout params and attaching happens
    // below; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.frag_blunt_shut_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluntShutRuleBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_temp;
      // Lookup order decides which id is reported: if ll_temp exists but ll_webview does not, id
      // still holds R.id.ll_webview when the break runs.
      View llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }
      TempLayoutBinding binding_llTemp = TempLayoutBinding.bind(llTemp);

      id = R.id.ll_webview;
      LinearLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BluntShutRuleBinding((RelativeLayout) rootView, binding_llTemp, llWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
