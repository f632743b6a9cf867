/*
 * Gives typed access to a layout whose ConstraintLayout root holds two text views. Both inflate
 * overloads lead to bind. bind resolves the two children by id and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class VipCardBriefPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppTextView, unlike tvText which is a plain TextView; the two are looked up with different
   * target types.
   */
  @NonNull
  public final AppTextView tvBug;

  @NonNull
  public final TextView tvText;

  private VipCardBriefPromptBinding(@NonNull ConstraintLayout rootView, @NonNull AppTextView tvBug,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvBug = tvBug;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardBriefPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardBriefPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; the addView below does so and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_vip_card_brief_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardBriefPromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // tv_bug is checked before tv_text, so if both are missing only tv_bug is named.
    missingId: {
      id = R.id.tv_bug;
      AppTextView tvBug = ViewBindings.findChildViewById(rootView, id);
      if (tvBug == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new VipCardBriefPromptBinding((ConstraintLayout) rootView, tvBug, tvText);
    }
    // id holds the child id whose lookup returned null; getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
