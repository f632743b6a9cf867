/*
 * Holds typed references into the view tree inflated from
 * R.layout.grid_item_cashin_amount_keyboard_v2: the RelativeLayout root, the AppTextView
 * keysButton and the RelativeLayout deleteLayout. Both inflate overloads create the tree and pass
 * it to bind, which builds the holder or throws an error naming the first child id it could not
 * find.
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

public final class AmountKeyboardBinding5 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppTextView keysButton;

  @NonNull
  public final RelativeLayout deleteLayout;

  private AmountKeyboardBinding5(@NonNull RelativeLayout rootView,
      @NonNull AppTextView btnKeys, @NonNull RelativeLayout rlDelete) {
    this.root = rootView;
    this.keysButton = btnKeys;
    this.deleteLayout = rlDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AmountKeyboardBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountKeyboardBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the inflater can still use parent to build layout
    // params while the attach itself happens explicitly below.
    View root = inflater.inflate(R.layout.grid_item_cashin_amount_keyboard_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; with null this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountKeyboardBinding5 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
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

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than with the missing-view error.
      return new AmountKeyboardBinding5((RelativeLayout) rootView, btnKeys, rlDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
