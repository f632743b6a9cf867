/*
 * Binds the frag_option_trade_product layout, whose TintRelativeLayout root holds a search bar, a
 * product-type list, a product list, sort headers and an empty-search state. inflate builds the
 * tree and calls bind, which looks up fourteen children by id in declaration order. Before each
 * lookup the id is stored so that, when a child is missing, the labeled block is left and a
 * NullPointerException names that view. The root itself is exposed both by getRoot and as
 * allLayout, so it needs no lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppEditText;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.view.TextViewDrawable;
import com.brilaria.trade211.R;

public final class OptionTradeProductBinding implements ViewBinding {
  /**
   * Declared as TintRelativeLayout so getRoot can return that type instead of plain View, a
   * covariant override of the ViewBinding method.
   */
  @NonNull
  private final TintRelativeLayout rootView;

  @NonNull
  public final AppEditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchDeleteIcon;

  @NonNull
  public final LinearLayout productListLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchEmptyLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView productTypeRecyclerView;

  /**
   * The same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final TintRelativeLayout allLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * changeText, earningsRateText and nameText are typed as TextViewDrawable, so bind's casts
   * require those three views to be of that class, unlike searchEmptyText, which only needs to be
   * a TextView.
   */
  @NonNull
  public final TextViewDrawable changeText;

  @NonNull
  public final TextViewDrawable earningsRateText;

  @NonNull
  public final TextViewDrawable nameText;

  @NonNull
  public final TextView searchEmptyText;

  /**
   * Fifteen views are passed in the same order as the fields are declared; callers outside this
   * class cannot use it and must go through bind.
   */
  private OptionTradeProductBinding(@NonNull TintRelativeLayout rootView,
      @NonNull AppEditText searchEdit, @NonNull ImageView searchIcon,
      @NonNull ImageView searchDeleteIcon, @NonNull LinearLayout productListLayout,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchEmptyLayout,
      @NonNull RecyclerView productRecyclerView, @NonNull RecyclerView productTypeRecyclerView,
      @NonNull TintRelativeLayout allLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextViewDrawable changeText, @NonNull TextViewDrawable earningsRateText,
      @NonNull TextViewDrawable nameText, @NonNull TextView searchEmptyText) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.searchDeleteIcon = searchDeleteIcon;
    this.productListLayout = productListLayout;
    this.searchLayout = searchLayout;
    this.searchEmptyLayout = searchEmptyLayout;
    this.productRecyclerView = productRecyclerView;
    this.productTypeRecyclerView = productTypeRecyclerView;
    this.allLayout = allLayout;
    this.topLayout = topLayout;
    this.changeText = changeText;
    this.earningsRateText = earningsRateText;
    this.nameText = nameText;
    this.searchEmptyText = searchEmptyText;
  }

  @Override
  @NonNull
  public TintRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup must set id first: the code after the block reads id to name the missing view,
    // and a lookup that skipped it would be reported under the previous view's id.
    missingId: {
      // The assignment casts the found view to AppEditText; a view of another class under
      // et_search throws ClassCastException here.
      id = R.id.et_search;
      AppEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_del;
      ImageView searchDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteIcon == null) {
        break missingId;
      }

      id = R.id.ll_product_list;
      LinearLayout productListLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayout searchEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyLayout == null) {
        break missingId;
      }

      // Two separate RecyclerViews; if both are absent the error names recycler_view_product
      // because it is checked first.
      id = R.id.recycler_view_product;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_type;
      RecyclerView productTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeRecyclerView == null) {
        break missingId;
      }

      // Sits between lookups and leaves id alone, so a root that is not a TintRelativeLayout fails
      // with ClassCastException, not a missing-view error.
      TintRelativeLayout allLayout = (TintRelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextViewDrawable changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_earnings_rate;
      TextViewDrawable earningsRateText = ViewBindings.findChildViewById(rootView, id);
      if (earningsRateText == null) {
        break missingId;
      }

      // tv_name is looked up under the root only; bind never checks whether this view sits inside
      // rl_top or elsewhere in the tree.
      id = R.id.tv_name;
      TextViewDrawable nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView searchEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view, so every field of the new binding is
      // non-null; the root is cast again, as for allLayout.
      return new OptionTradeProductBinding((TintRelativeLayout) rootView, searchEdit, searchIcon,
          searchDeleteIcon, productListLayout, searchLayout, searchEmptyLayout,
          productRecyclerView, productTypeRecyclerView, allLayout, topLayout, changeText,
          earningsRateText, nameText, searchEmptyText);
    }
    // Only a break reaches this; e.g. with only tv_search_empty absent, id holds
    // R.id.tv_search_empty and the message ends with its package:id/tv_search_empty name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionTradeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes give it no LayoutParams
    // until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but detached, then adds to parent only when asked; attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.frag_option_trade_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
