/*
 * Binds the amount-selection layout, which holds an arrow image and a RecyclerView inside a
 * LinearLayout root. The inflate overloads lead to bind. bind finds both children by id, throws
 * naming the first one that is missing, and otherwise wraps them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * 资金注额
 */
public final class OptionTradeSelectAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView selectAmountArrow;

  @NonNull
  public final RecyclerView amountRecycler;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private OptionTradeSelectAmountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectamountRightarrow, @NonNull RecyclerView recyclerAmount) {
    this.root = rootView;
    this.selectAmountArrow = imgSelectamountRightarrow;
    this.amountRecycler = recyclerAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the root itself is returned; if attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_optiontrade_selectamout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeSelectAmountBinding bind(@NonNull View rootView) {
    int id;
    // The arrow is looked up before the list, so when both are absent the exception names the
    // arrow's id.
    missingId: {
      id = R.id.img_selectamount_rightarrow;
      ImageView selectAmountRightarrow = ViewBindings.findChildViewById(rootView, id);
      if (selectAmountRightarrow == null) {
        break missingId;
      }

      id = R.id.recycler_amount;
      RecyclerView recyclerAmount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new OptionTradeSelectAmountBinding((LinearLayout) rootView, selectAmountRightarrow,
          recyclerAmount);
    }
    // id still holds the failed lookup, e.g. a name ending in id/recycler_amount if only the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
