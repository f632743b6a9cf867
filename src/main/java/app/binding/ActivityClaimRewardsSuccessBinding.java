/*
 * Holds typed references to the views of the claim-rewards-success layout. Both inflate overloads
 * build the layout and pass its root to bind. bind finds the RecyclerView and the got-it TextView
 * under that root and throws NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class ActivityClaimRewardsSuccessBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView gotItText;

  private ActivityClaimRewardsSuccessBinding(@NonNull TintLinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvGotIt) {
    this.root = rootView;
    this.recyclerView = recyclerview;
    this.gotItText = tvGotIt;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityClaimRewardsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimRewardsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. Because of that,
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_claim_rewards_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimRewardsSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID in it; a missing
    // tv_got_it gives a message ending in id/tv_got_it.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // A root that is not a TintLinearLayout fails this cast with ClassCastException.
      return new ActivityClaimRewardsSuccessBinding((TintLinearLayout) rootView, recyclerview,
          tvGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
