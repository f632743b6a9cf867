/*
 * Holds direct references to the views of one keyboard grid item layout: a RelativeLayout root
 * with a text key and a delete area. Callers either call inflate, which passes the new root to
 * bind, or pass an already inflated root to bind themselves. Either way, bind looks up both
 * children once, and the resulting object only returns the references it stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class GridItemLeverageAmountKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppTextView btnKeys;

  @NonNull
  public final RelativeLayout rlDelete;

  private GridItemLeverageAmountKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppTextView btnKeys, @NonNull RelativeLayout rlDelete) {
    this.rootView = rootView;
    this.btnKeys = btnKeys;
    this.rlDelete = rlDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemLeverageAmountKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemLeverageAmountKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root itself, which bind
    // needs; parent only supplies layout parameters, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.grid_item_leverage_amount_keyboard, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemLeverageAmountKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_keys;
      AppTextView btnKeys = ViewBindings.findChildViewById(rootView, id);
      if (btnKeys == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type ends in
      // ClassCastException.
      return new GridItemLeverageAmountKeyboardBinding((RelativeLayout) rootView, btnKeys, rlDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
