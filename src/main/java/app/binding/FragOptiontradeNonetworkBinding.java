/*
 * Binds the three views of the frag_optiontrade_nonetwork layout, an image and two text views
 * under a LinearLayout root. inflate creates the tree and hands its root to bind. bind looks up
 * each id in turn and returns a binding only when all three are found; otherwise it throws with
 * the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class FragOptiontradeNonetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeNoNetwork;

  @NonNull
  public final TextView textNoNetwork;

  @NonNull
  public final TextView textRefreshnet;

  private FragOptiontradeNonetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOptiontradeNoNetwork, @NonNull TextView textNoNetwork,
      @NonNull TextView textRefreshnet) {
    this.rootView = rootView;
    this.imgOptiontradeNoNetwork = imgOptiontradeNoNetwork;
    this.textNoNetwork = textNoNetwork;
    this.textRefreshnet = textRefreshnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOptiontradeNonetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOptiontradeNonetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so a true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.frag_optiontrade_nonetwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOptiontradeNonetworkBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves the failing one in id. For
    // example, if only text_refreshnet is missing, the message names that id.
    missingId: {
      id = R.id.img_optiontrade_no_network;
      ImageView imgOptiontradeNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeNoNetwork == null) {
        break missingId;
      }

      id = R.id.text_no_network;
      TextView textNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textNoNetwork == null) {
        break missingId;
      }

      id = R.id.text_refreshnet;
      TextView textRefreshnet = ViewBindings.findChildViewById(rootView, id);
      if (textRefreshnet == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new FragOptiontradeNonetworkBinding((LinearLayout) rootView, imgOptiontradeNoNetwork,
          textNoNetwork, textRefreshnet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
