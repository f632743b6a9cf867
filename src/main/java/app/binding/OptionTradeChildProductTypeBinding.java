/*
 * Binds item_option_trade_child_product_type. inflate builds the row, and bind requires a tv_name
 * text view and a view_spilt view under a LinearLayout root before wrapping them. Callers then use
 * name, split and getRoot.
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

import com.brilaria.trade211.R;

public final class OptionTradeChildProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View split;

  private OptionTradeChildProductTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull View viewSpilt) {
    this.root = rootView;
    this.name = tvName;
    this.split = viewSpilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeChildProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeChildProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The inflater is never told to attach, so the
    // view is added only once, here.
    View root = inflater.inflate(R.layout.item_option_trade_child_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeChildProductTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // If tv_name is present but view_spilt is absent, id is R.id.view_spilt when the break runs,
    // so the exception names view_spilt.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      View viewSpilt = ViewBindings.findChildViewById(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new OptionTradeChildProductTypeBinding((LinearLayout) rootView, tvName, viewSpilt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
