/*
 * Gives typed access to the single name label in the index item layout. bind finds that one child
 * and throws naming it if it is absent, while inflate creates the layout and passes its root to
 * bind; getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptionTradeKlineIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView itemNameText;

  private OptionTradeKlineIndexItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView itemNameText) {
    this.rootLayout = rootLayout;
    this.itemNameText = itemNameText;
  }

  @NonNull
  public static OptionTradeKlineIndexItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always leaves id on item_name, so that is the only name the error
    // can report.
    missingId: {
      id = R.id.item_name;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new OptionTradeKlineIndexItemBinding((LinearLayout) rootView, itemNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionTradeKlineIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.optiontrade_kline_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeKlineIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
