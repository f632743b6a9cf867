/*
 * Holds typed references to a keyboard layout whose root is a RelativeLayout containing one
 * GridView. Either inflate overload loads R.layout.layout_amount_keyboard_v4 and passes the result
 * to bind. bind looks the grid up by id and throws a NullPointerException naming the id when it is
 * absent.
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

public final class AmountKeyboardBinding4 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.gv_keybord, so the field name and the id spelling differ.
   */
  @NonNull
  public final GridView keyboardGrid;

  private AmountKeyboardBinding4(@NonNull RelativeLayout rootView,
      @NonNull GridView gvKeybord) {
    this.rootView = rootView;
    this.keyboardGrid = gvKeybord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountKeyboardBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_keybord;
      GridView gvKeybord = ViewBindings.findChildViewById(rootView, id);
      if (gvKeybord == null) {
        break missingId;
      }

      return new AmountKeyboardBinding4((RelativeLayout) rootView, gvKeybord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AmountKeyboardBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountKeyboardBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it while still
    // returning the inflated view, which bind needs as its root; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_amount_keyboard_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
