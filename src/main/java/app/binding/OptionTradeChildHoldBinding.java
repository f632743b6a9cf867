/*
 * Binds the item_option_trade_child_hold layout: a LinearLayout root holding two ImageViews, two
 * LinearLayouts, four TextViews and an AppTextView for profit or loss. The inflate methods build
 * the tree and call bind, which resolves nine children by id in declaration order. Each id is
 * stored before its lookup, so when a lookup returns null the labeled block is left and a
 * NullPointerException names that id. Only a binding with all nine views found is constructed, and
 * getRoot returns the root it was bound to.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class OptionTradeChildHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardTypeIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final LinearLayout nearbyLayout;

  @NonNull
  public final TextView investmentText;

  @NonNull
  public final TextView isTestText;

  @NonNull
  public final TextView buildingTimeText;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as AppTextView; the cast in bind means the text_profit_or_loss view must be of that
   * class, not just any TextView.
   */
  @NonNull
  public final AppTextView profitOrLossText;

  /**
   * Private so that bind's checks are the only way to create an instance.
   */
  private OptionTradeChildHoldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardTypeIcon, @NonNull ImageView typeIcon, @NonNull LinearLayout allLayout,
      @NonNull LinearLayout nearbyLayout, @NonNull TextView investmentText,
      @NonNull TextView isTestText, @NonNull TextView buildingTimeText, @NonNull TextView priceText,
      @NonNull AppTextView profitOrLossText) {
    this.rootView = rootView;
    this.cardTypeIcon = cardTypeIcon;
    this.typeIcon = typeIcon;
    this.allLayout = allLayout;
    this.nearbyLayout = nearbyLayout;
    this.investmentText = investmentText;
    this.isTestText = isTestText;
    this.buildingTimeText = buildingTimeText;
    this.priceText = priceText;
    this.profitOrLossText = profitOrLossText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeChildHoldBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting: if iv_type and text_price are both absent, id still holds
    // R.id.iv_type when the break happens, so the error names iv_type.
    missingId: {
      id = R.id.iv_card_type;
      ImageView cardTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.ll_nearby;
      LinearLayout nearbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLayout == null) {
        break missingId;
      }

      // From here on the ids use a text_ prefix; each lookup still casts to the field's declared
      // type, so a view of another class under one of these ids throws ClassCastException at the
      // assignment.
      id = R.id.text_investment;
      TextView investmentText = ViewBindings.findChildViewById(rootView, id);
      if (investmentText == null) {
        break missingId;
      }

      id = R.id.text_is_test;
      TextView isTestText = ViewBindings.findChildViewById(rootView, id);
      if (isTestText == null) {
        break missingId;
      }

      id = R.id.text_position_building_time;
      TextView buildingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (buildingTimeText == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.text_profit_or_loss;
      AppTextView profitOrLossText = ViewBindings.findChildViewById(rootView, id);
      if (profitOrLossText == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new OptionTradeChildHoldBinding((LinearLayout) rootView, cardTypeIcon, typeIcon,
          allLayout, nearbyLayout, investmentText, isTestText, buildingTimeText, priceText,
          profitOrLossText);
    }
    // Runs only after a break; getResourceName maps the stored int back to a package:id/entry
    // name, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionTradeChildHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeChildHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; adding to it is done below and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_option_trade_child_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
