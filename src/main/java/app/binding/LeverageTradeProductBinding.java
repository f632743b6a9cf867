/*
 * Maps the views of a list-and-search layout to typed fields whose root is a TintRelativeLayout.
 * bind looks up thirteen children by id in a fixed order, and the root view itself also fills the
 * rlAll field. The first lookup that returns null aborts with a NullPointerException naming its
 * id. Otherwise the private constructor stores every reference. inflate builds the layout detached
 * and attaches it to a parent only when asked, then delegates to bind. No state is kept beyond the
 * view references.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppEditText;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class LeverageTradeProductBinding implements ViewBinding {
  /**
   * Top-level view; bind always passes the same object for rlAll, so root and rlAll refer to one
   * view.
   */
  @NonNull
  private final TintRelativeLayout root;

  @NonNull
  public final AppEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDel;

  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final NestedScrollView nsvProduct;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  @NonNull
  public final RecyclerView recyclerViewProductType;

  /**
   * Not found by id: bind fills it with the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final TintRelativeLayout rlAll;

  @NonNull
  public final TextView tvSearchEmpty;

  @NonNull
  public final TextView tvStockDesc;

  @NonNull
  public final View viewTop;

  /**
   * The first and twelfth arguments are the same view when called from bind.
   */
  private LeverageTradeProductBinding(@NonNull TintRelativeLayout rootView,
      @NonNull AppEditText etSearch, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchDel,
      @NonNull LinearLayout llProductList, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchEmpty,
      @NonNull NestedScrollView nsvProduct, @NonNull RecyclerView recyclerViewProduct,
      @NonNull RecyclerView recyclerViewProductType, @NonNull TintRelativeLayout rlAll,
      @NonNull TextView tvSearchEmpty, @NonNull TextView tvStockDesc, @NonNull View viewTop) {
    this.root = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchDel = ivSearchDel;
    this.llProductList = llProductList;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llSearchEmpty = llSearchEmpty;
    this.nsvProduct = nsvProduct;
    this.recyclerViewProduct = recyclerViewProduct;
    this.recyclerViewProductType = recyclerViewProductType;
    this.rlAll = rlAll;
    this.tvSearchEmpty = tvSearchEmpty;
    this.tvStockDesc = tvStockDesc;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public TintRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LeverageTradeProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view so the error can name it.
    int id;
    // Lookups go from et_search to view_top; the first null result ends the block, so only that id
    // reaches the error message.
    missingId: {
      id = R.id.et_search;
      AppEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_del;
      ImageView ivSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDel == null) {
        break missingId;
      }

      id = R.id.ll_product_list;
      LinearLayout llProductList = ViewBindings.findChildViewById(rootView, id);
      if (llProductList == null) {
        break missingId;
      }

      // Found among the root's children like the others, so it is a different view from the
      // top-level root.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_product;
      NestedScrollView nsvProduct = ViewBindings.findChildViewById(rootView, id);
      if (nsvProduct == null) {
        break missingId;
      }

      id = R.id.recycler_view_product;
      RecyclerView recyclerViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProduct == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_type;
      RecyclerView recyclerViewProductType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductType == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so this step can never break out. It leaves id
      // at R.id.recycler_view_product_type until the next assignment. The cast throws
      // ClassCastException if the root is not a TintRelativeLayout, before the remaining lookups
      // run.
      TintRelativeLayout rlAll = (TintRelativeLayout) rootView;

      // id is reassigned before this lookup, so a failure here reports tv_search_empty and not the
      // previous id.
      id = R.id.tv_search_empty;
      TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      id = R.id.tv_stock_desc;
      TextView tvStockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDesc == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast a second time here for the root field, yielding the same reference
      // already held in rlAll.
      return new LeverageTradeProductBinding((TintRelativeLayout) rootView, etSearch, ivSearch,
          ivSearchDel, llProductList, llRoot, llSearch, llSearchEmpty, nsvProduct,
          recyclerViewProduct, recyclerViewProductType, rlAll, tvSearchEmpty, tvStockDesc, viewTop);
    }
    // Example: if view_top is missing, every earlier step passed, id equals R.id.view_top, and the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LeverageTradeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeverageTradeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params yet returns the inflated root; passing true
    // would return parent and make bind look in the wrong place.
    View root = inflater.inflate(R.layout.frag_leverage_trade_product, parent, false);
    // Attaching needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
