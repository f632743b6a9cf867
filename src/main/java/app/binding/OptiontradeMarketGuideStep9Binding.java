/*
 * Binds the optiontrade_market_guide_step9 layout: a ConstraintLayout with a button, breathing and
 * triangle images, and five plain positioning views. Both inflate overloads create the tree and
 * send it to bind. bind resolves each required id in turn and constructs the binding only when all
 * eight are found. If any one is missing, bind throws with the resource name of the first id it
 * failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class OptiontradeMarketGuideStep9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A standard android.widget.Button, so the layout's btn_get must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button getButton;

  @NonNull
  public final ImageView breathIcon;

  @NonNull
  public final ImageView triangleIcon;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View linePlaceholderView;

  /**
   * The three top views and the bottom and placeholder views are plain View references, with no
   * widget-specific API available through them.
   */
  @NonNull
  public final View topLeftView;

  @NonNull
  public final View topMiddleView;

  @NonNull
  public final View topRightView;

  /**
   * The arguments match the lookup order in bind one for one. Reordering either side changes which
   * view lands in which field.
   */
  private OptiontradeMarketGuideStep9Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGet, @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull ImageView imgOptiontradeGuideTriangle, @NonNull View viewBottom,
      @NonNull View viewLinePlaceholder, @NonNull View viewTopLeft,
      @NonNull View viewTopMiddle, @NonNull View viewTopRight) {
    this.root = rootView;
    this.getButton = btnGet;
    this.breathIcon = imgOptiontradeGuideBreath;
    this.triangleIcon = imgOptiontradeGuideTriangle;
    this.bottomView = viewBottom;
    this.linePlaceholderView = viewLinePlaceholder;
    this.topLeftView = viewTopLeft;
    this.topMiddleView = viewTopMiddle;
    this.topRightView = viewTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptiontradeMarketGuideStep9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeMarketGuideStep9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. The flag below then decides whether addView runs.
    View root = inflater.inflate(R.layout.optiontrade_market_guide_step9, parent, false);
    // With true and a null parent, parent.addView throws a NullPointerException. The one-argument
    // overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeMarketGuideStep9Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while keeping the
    // failing id in the variable declared above.
    missingId: {
      id = R.id.btn_get;
      Button btnGet = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      ImageView imgOptiontradeGuideTriangle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line_placeholder;
      View viewLinePlaceholder = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewLinePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_top_left;
      View viewTopLeft = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewTopLeft == null) {
        break missingId;
      }

      id = R.id.view_top_middle;
      View viewTopMiddle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewTopMiddle == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      View viewTopRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root of another class raises
      // ClassCastException here.
      return new OptiontradeMarketGuideStep9Binding((ConstraintLayout) rootView, btnGet,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, viewBottom,
          viewLinePlaceholder, viewTopLeft, viewTopMiddle, viewTopRight);
    }
    // Turns the id left by the failing lookup into its resource name. For example, a layout
    // missing only view_top_middle yields a message containing view_top_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
