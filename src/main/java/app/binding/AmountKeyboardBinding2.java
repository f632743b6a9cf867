/*
 * Wraps the layout_amount_keyboard_v2 layout in a ViewBinding that exposes its one GridView.
 * Callers either call inflate, which builds the view tree and hands it to bind, or call bind
 * directly on a root inflated elsewhere. bind looks up the grid and, if it is absent, throws an
 * exception naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class AmountKeyboardBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id gv_keybord, which differs from the field name.
   */
  @NonNull
  public final GridView keyboardGrid;

  private AmountKeyboardBinding2(@NonNull RelativeLayout rootView,
      @NonNull GridView keyboardGrid) {
    this.rootView = rootView;
    this.keyboardGrid = keyboardGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountKeyboardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountKeyboardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the root
    // detached; with attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_amount_keyboard_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountKeyboardBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.gv_keybord;
      GridView gvKeybord = ViewUtils.findViewByIdRecursive(rootView, id);
      if (gvKeybord == null) {
        break missingId;
      }

      return new AmountKeyboardBinding2((RelativeLayout) rootView, gvKeybord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
