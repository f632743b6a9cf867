/*
 * Binds the item_optiontrade_select_levels layout: a LinearLayout root holding an amount row,
 * amount and pips text, and a selection icon. Both inflate overloads create the view and hand it
 * to bind, which looks up the four children by id and builds the object only when every lookup
 * succeeds. A missing id ends in an exception whose message carries that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class ItemOptiontradeSelectLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView pipsText;

  @NonNull
  public final ImageView selectIcon;

  private ItemOptiontradeSelectLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAmount, @NonNull TextView textAmount,
      @NonNull TextView textPips, @NonNull ImageView ivSelect) {
    this.root = rootView;
    this.amountLayout = llAmount;
    this.amountText = textAmount;
    this.pipsText = textPips;
    this.selectIcon = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOptiontradeSelectLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptiontradeSelectLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent shape the layout
    // params. The attach step stays under this method's own control.
    View root = inflater.inflate(R.layout.item_optiontrade_select_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptiontradeSelectLevelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The selection icon is looked up first but passed to the constructor last. A missing
      // iv_select is therefore reported ahead of any other absent child.
      id = R.id.iv_select;
      ImageView ivSelect = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_pips;
      TextView textPips = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textPips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. That check is
      // reached only after all four children were found.
      return new ItemOptiontradeSelectLevelsBinding((LinearLayout) rootView, llAmount, textAmount,
          textPips, ivSelect);
    }
    // getResourceName turns the integer id left by the failing lookup into its readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
