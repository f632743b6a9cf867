/*
 * Gives typed access to the views of one reward item row: a cancel tag icon, the card type
 * container, and the card amount and card type labels. bind finds the four children in a fixed
 * order and throws on the first that is missing, naming it by resource name. inflate creates the
 * layout and passes its root to bind, and getRoot returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class AdapterReceiveRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView cancelTagIcon;

  @NonNull
  public final LinearLayout cardTypeLayout;

  @NonNull
  public final TextView cardAmountText;

  @NonNull
  public final TextView cardTypeText;

  private AdapterReceiveRewardItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView cancelTagIcon, @NonNull LinearLayout cardTypeLayout,
      @NonNull TextView cardAmountText, @NonNull TextView cardTypeText) {
    this.rootLayout = rootLayout;
    this.cancelTagIcon = cancelTagIcon;
    this.cardTypeLayout = cardTypeLayout;
    this.cardAmountText = cardAmountText;
    this.cardTypeText = cardTypeText;
  }

  @NonNull
  public static AdapterReceiveRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the missing view, which skips
    // the return.
    missingId: {
      id = R.id.iv_cancel_tag;
      ImageView cancelTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelTagIcon == null) {
        break missingId;
      }

      id = R.id.ll_card_type_text;
      LinearLayout cardTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_amount_text;
      TextView cardAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cardAmountText == null) {
        break missingId;
      }

      id = R.id.tv_card_type_text;
      TextView cardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new AdapterReceiveRewardItemBinding((ConstraintLayout) rootView, cancelTagIcon, cardTypeLayout, cardAmountText, cardTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdapterReceiveRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_receive_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReceiveRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
