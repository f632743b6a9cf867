/*
 * Binds a header hint layout, holding two LinearLayouts and four TextViews, to typed references.
 * bind first takes the LinearLayout root as llHeadHint, then resolves six child IDs, throwing a
 * NullPointerException with the resource name of the first missing ID. getRoot and llHeadHint
 * return the same LinearLayout.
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

public final class ViewOptionTradeHeadHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, because bind assigns it from the root view rather than looking it up.
   */
  @NonNull
  public final LinearLayout llHeadHint;

  @NonNull
  public final LinearLayout llHint01;

  @NonNull
  public final LinearLayout llHint02;

  @NonNull
  public final TextView tvHint01;

  @NonNull
  public final TextView tvHint02;

  @NonNull
  public final TextView tvText01;

  @NonNull
  public final TextView tvText02;

  private ViewOptionTradeHeadHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadHint, @NonNull LinearLayout llHint01,
      @NonNull LinearLayout llHint02, @NonNull TextView tvHint01, @NonNull TextView tvHint02,
      @NonNull TextView tvText01, @NonNull TextView tvText02) {
    this.root = rootView;
    this.llHeadHint = llHeadHint;
    this.llHint01 = llHint01;
    this.llHint02 = llHint02;
    this.tvHint01 = tvHint01;
    this.tvHint02 = tvHint02;
    this.tvText01 = tvText01;
    this.tvText02 = tvText02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOptionTradeHeadHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionTradeHeadHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind; addView
    // does any attaching afterwards.
    View root = inflater.inflate(R.layout.view_option_trade_head_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionTradeHeadHintBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    LinearLayout llHeadHint = (LinearLayout) rootView;

    // llHeadHint is taken by casting before the labeled block because findChildViewById searches
    // only beneath the root, so the root's own ID cannot be found that way; a root that is not a
    // LinearLayout fails there with a ClassCastException.
    int id;
    // If ll_hint_01 and ll_hint_02 are found but tv_hint_01 is not, the block exits with id set to
    // R.id.tv_hint_01, and the message names that ID.
    missingId: {
      id = R.id.ll_hint_01;
      LinearLayout llHint01 = ViewBindings.findChildViewById(rootView, id);
      if (llHint01 == null) {
        break missingId;
      }

      id = R.id.ll_hint_02;
      LinearLayout llHint02 = ViewBindings.findChildViewById(rootView, id);
      if (llHint02 == null) {
        break missingId;
      }

      id = R.id.tv_hint_01;
      TextView tvHint01 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint01 == null) {
        break missingId;
      }

      id = R.id.tv_hint_02;
      TextView tvHint02 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint02 == null) {
        break missingId;
      }

      id = R.id.tv_text_01;
      TextView tvText01 = ViewBindings.findChildViewById(rootView, id);
      if (tvText01 == null) {
        break missingId;
      }

      id = R.id.tv_text_02;
      TextView tvText02 = ViewBindings.findChildViewById(rootView, id);
      if (tvText02 == null) {
        break missingId;
      }

      // The root is cast a second time for getRoot, and the llHeadHint passed next is the same
      // reference.
      return new ViewOptionTradeHeadHintBinding((LinearLayout) rootView, llHeadHint, llHint01,
          llHint02, tvHint01, tvHint02, tvText01, tvText02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
