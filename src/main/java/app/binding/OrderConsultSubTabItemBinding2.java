/*
 * Holds a typed reference to the single TextView of order_consult_sub_tab_item_single under a
 * FrameLayout root. bind looks it up by ID and throws NullPointerException with its resource name
 * if it is absent. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OrderConsultSubTabItemBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView transType;

  private OrderConsultSubTabItemBinding2(@NonNull FrameLayout rootView,
      @NonNull TextView tvTransType) {
    this.root = rootView;
    this.transType = tvTransType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderConsultSubTabItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConsultSubTabItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView only runs for attachToParent true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_consult_sub_tab_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConsultSubTabItemBinding2 bind(@NonNull View rootView) {
    int id;
    // With one lookup, the error path can only name tv_trans_type.
    missingId: {
      id = R.id.tv_trans_type;
      TextView tvTransType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransType == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new OrderConsultSubTabItemBinding2((FrameLayout) rootView, tvTransType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
