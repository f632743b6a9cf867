/*
 * Wraps the optiontrade_guide_step1 layout, a ConstraintLayout holding two images, two text views
 * and five plain views. inflate creates the views and hands the root to bind. bind looks up all
 * nine children in a fixed order and stops at the first one that is missing. Only when all nine
 * are found does it build the binding, whose public fields then give direct, cast-free access to
 * those views for as long as the binding is held.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptionTradeGuideStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView breathImage;

  /**
   * Typed as TintImageView, so the layout's view with this id must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TintImageView triangleImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final View bottom;

  @NonNull
  public final View linePlaceholder;

  @NonNull
  public final View topLeft;

  @NonNull
  public final View topMiddle;

  @NonNull
  public final View topRight;

  /**
   * Arguments arrive in the order bind finds them, and each one is stored under its shorter field
   * name.
   */
  private OptionTradeGuideStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull TextView textview1,
      @NonNull TextView textview2, @NonNull View viewBottom, @NonNull View viewLinePlaceholder,
      @NonNull View viewTopLeft, @NonNull View viewTopMiddle, @NonNull View viewTopRight) {
    this.root = rootView;
    this.breathImage = imgOptiontradeGuideBreath;
    this.triangleImage = imgOptiontradeGuideTriangle;
    this.text1 = textview1;
    this.text2 = textview2;
    this.bottom = viewBottom;
    this.linePlaceholder = viewLinePlaceholder;
    this.topLeft = viewTopLeft;
    this.topMiddle = viewTopMiddle;
    this.topRight = viewTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, for callers that add the root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.optiontrade_guide_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideStep1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // When all views are present, the nine assignments run and id ends at R.id.view_top_right, but
    // the return leaves before id is read. id only matters on the break path.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line_placeholder;
      View viewLinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_top_left;
      View viewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLeft == null) {
        break missingId;
      }

      id = R.id.view_top_middle;
      View viewTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMiddle == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      View viewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new OptionTradeGuideStep1Binding((ConstraintLayout) rootView,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, textview1, textview2, viewBottom,
          viewLinePlaceholder, viewTopLeft, viewTopMiddle, viewTopRight);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
