/*
 * Binds one invite-friend type row, exposing its selection icon, amount container and amount text.
 * inflate creates the row and hands it to bind, which looks up the three children and throws with
 * the missing view's resource name if any is absent.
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

public final class InviteFriendTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Parameters arrive in lookup order (iv_select, ll_amount, text_amount), while the fields are
   * declared in a different order. The assignments pair each parameter with its field by name, so
   * reordering either list must keep the assignments in step.
   */
  private InviteFriendTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llAmount, @NonNull TextView textAmount) {
    this.rootView = rootView;
    this.selectIcon = ivSelect;
    this.amountLayout = llAmount;
    this.amountText = textAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the row is added to it below only on request, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_friend_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      return new InviteFriendTypeItemBinding((LinearLayout) rootView, ivSelect, llAmount,
          textAmount);
    }
    // Reached only by breaking out of the block above, when id holds the first ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
