/*
 * Binds the views of the layout_amount_keyboard_v3 layout. inflate creates the layout and hands
 * its root to bind, which looks up the single grid child and wraps it, together with the root, in
 * an immutable holder. Callers can also skip inflate and call bind on a view they already have, as
 * long as it is a RelativeLayout that contains the grid.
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
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class AmountKeyboardBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final GridView keyboardGrid;

  private AmountKeyboardBinding3(@NonNull RelativeLayout rootView, @NonNull GridView gvKeybord) {
    this.root = rootView;
    this.keyboardGrid = gvKeybord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AmountKeyboardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountKeyboardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while adding the view is left to the step below; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_amount_keyboard_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountKeyboardBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.gv_keybord;
      GridView gvKeybord = ViewBindings.findChildViewById(rootView, id);
      if (gvKeybord == null) {
        break missingId;
      }

      return new AmountKeyboardBinding3((RelativeLayout) rootView, gvKeybord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
