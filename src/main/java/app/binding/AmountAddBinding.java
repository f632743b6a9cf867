/*
 * Wraps the inflated view_anim_task_gradient layout, a RelativeLayout root holding a LinearLayout,
 * two TextViews and an ImageView, in typed fields. Both inflate overloads feed the new view tree
 * into bind, which looks up each child by id and either builds the binding or throws an exception
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brilaria.trade211.R;

/**
 * Binding for @layout/view_anim_task_gradient.
 */
public final class AmountAddBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llAmountAdd;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAmountAddAmount;

  /**
   * Holds an ImageView, though its id and name share the tv prefix of the two text fields.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView tvAmountAddIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAmountAddSymbol;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null
   * views.
   */
  private AmountAddBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout llAmountAdd,
      @androidx.annotation.NonNull android.widget.TextView tvAmountAddAmount,
      @androidx.annotation.NonNull android.widget.ImageView tvAmountAddIcon,
      @androidx.annotation.NonNull android.widget.TextView tvAmountAddSymbol) {
    this.rootView = rootView;
    this.llAmountAdd = llAmountAdd;
    this.tvAmountAddAmount = tvAmountAddAmount;
    this.tvAmountAddIcon = tvAmountAddIcon;
    this.tvAmountAddSymbol = tvAmountAddSymbol;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AmountAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AmountAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters for the root, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    android.view.View root = inflater.inflate(R.layout.view_anim_task_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AmountAddBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out leaves id naming the
    // missing view. Lookups run in the listed order, so the first absent view is the one reported.
    missingId: {
      id = R.id.ll_amount_add;
      android.widget.LinearLayout llAmountAdd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAmountAdd == null) {
        break missingId;
      }

      id = R.id.tv_amount_add_amount;
      android.widget.TextView tvAmountAddAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAddAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_add_icon;
      android.widget.ImageView tvAmountAddIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount_add_symbol;
      android.widget.TextView tvAmountAddSymbol = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAddSymbol == null) {
        break missingId;
      }

      // The bound view itself must be a RelativeLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new AmountAddBinding((android.widget.RelativeLayout) rootView, llAmountAdd,
          tvAmountAddAmount, tvAmountAddIcon, tvAmountAddSymbol);
    }
    // Reached only through a break. If tv_amount_add_icon is absent, id holds that resource and
    // the message ends with its full name, in the package:id/tv_amount_add_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
