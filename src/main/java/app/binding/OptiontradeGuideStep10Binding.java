/*
 * Binds the optiontrade_guide_step10 layout, whose ConstraintLayout root holds the AppButton
 * btn_get and the ImageView img_center_placeholder. bind resolves those two ids in order and
 * throws on the first one missing. It then stores the root twice: as rootView for getRoot and as
 * the public relContent field. inflate creates the view, optionally adds it to a parent, and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class OptiontradeGuideStep10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton btnGet;

  @NonNull
  public final ImageView imgCenterPlaceholder;

  /**
   * Refers to the root itself, the same object getRoot returns, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout relContent;

  private OptiontradeGuideStep10Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton btnGet, @NonNull ImageView imgCenterPlaceholder,
      @NonNull ConstraintLayout relContent) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.imgCenterPlaceholder = imgCenterPlaceholder;
    this.relContent = relContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeGuideStep10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_get;
      AppButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.img_center_placeholder;
      ImageView imgCenterPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterPlaceholder == null) {
        break missingId;
      }

      // No id lookup is needed for relContent. This cast and the one below both throw
      // ClassCastException if the root isn't a ConstraintLayout.
      ConstraintLayout relContent = (ConstraintLayout) rootView;

      return new OptiontradeGuideStep10Binding((ConstraintLayout) rootView, btnGet,
          imgCenterPlaceholder, relContent);
    }
    // Reached only by a break; id then holds whichever of btn_get or img_center_placeholder failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptiontradeGuideStep10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optiontrade_guide_step10, parent, false);
    // Requires a non-null parent when attachToParent is true. The view is attached before bind, so
    // it stays attached if bind throws.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeGuideStep10Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters derived from one.
    return inflate(inflater, null, false);
  }
}
