/*
 * Binds the layout_lucky_flow_banner layout, whose root is a TintLinearLayout that also serves as
 * the line_pro view. bind looks up the default ImageView and the AppCompatTextView by id and
 * reuses the root for linePro. As a result, linePro and getRoot always return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class LuckyFlowBannerBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final TintLinearLayout linePro;

  @NonNull
  public final AppCompatTextView tvFlowContent;

  private LuckyFlowBannerBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivDefault,
      @NonNull TintLinearLayout linePro, @NonNull AppCompatTextView tvFlowContent) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.linePro = linePro;
    this.tvFlowContent = tvFlowContent;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static LuckyFlowBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyFlowBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent, when given, only shapes layout params. The
    // addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lucky_flow_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyFlowBannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      // The root layout itself is the line_pro view.
      TintLinearLayout linePro = (TintLinearLayout) rootView;

      // The root cast above has already run. A root that is not a TintLinearLayout therefore
      // throws ClassCastException before a missing tv_flow_content could be reported.
      id = R.id.tv_flow_content;
      AppCompatTextView tvFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowContent == null) {
        break missingId;
      }

      return new LuckyFlowBannerBinding((TintLinearLayout) rootView, ivDefault, linePro,
          tvFlowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
