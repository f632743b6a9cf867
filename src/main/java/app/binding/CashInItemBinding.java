/*
 * Binds the item_cashin layout: a FrameLayout root holding a button text, an inner frame and a
 * prompt text. Both inflate overloads end in bind, which resolves the three children in order and
 * builds the holder only when all of them are found; otherwise it throws naming the first missing
 * id.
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

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CashInItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final AppTextView promptText;

  private CashInItemBinding(@NonNull FrameLayout rootView, @NonNull TextView btnText,
      @NonNull FrameLayout flItem, @NonNull AppTextView tvPrompt) {
    this.root = rootView;
    this.buttonText = btnText;
    this.itemLayout = flItem;
    this.promptText = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cashin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashInItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id on the view that
    // failed; for example, if fl_item is absent, btn_text has already passed and the message
    // reports fl_item's resource name.
    missingId: {
      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.fl_item;
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast makes rootView's type part of the contract: a root that is not a FrameLayout
      // throws ClassCastException here, even after all the lookups succeeded.
      return new CashInItemBinding((FrameLayout) rootView, btnText, flItem, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
