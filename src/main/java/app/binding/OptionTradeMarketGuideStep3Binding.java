/*
 * Binds the third market-guide step layout: eight child views plus a ConstraintLayout root. Both
 * inflate overloads lead into bind, which can also be called on a root inflated elsewhere. bind
 * looks up the children by id in order and stops at the first absent one, throwing with its
 * resource name. Otherwise it wraps them together with the root. The triangle is typed as
 * TintImageView, so the view under that id must be one.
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

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptionTradeMarketGuideStep3Binding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView breathImage;

  @NonNull
  public final TintImageView triangleImage;

  @NonNull
  public final View leftView;

  @NonNull
  public final View linePlaceholderView;

  @NonNull
  public final View rightBottomView;

  @NonNull
  public final View rightMiddleView;

  @NonNull
  public final View rightMiddleRightView;

  @NonNull
  public final View rightTopView;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private OptionTradeMarketGuideStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View viewLeft,
      @NonNull View viewLinePlaceholder, @NonNull View viewRightBottom,
      @NonNull View viewRightMiddle, @NonNull View viewRightMiddleRight,
      @NonNull View viewRightTop) {
    this.root = rootView;
    this.breathImage = imgOptiontradeGuideBreath;
    this.triangleImage = imgOptiontradeGuideTriangle;
    this.leftView = viewLeft;
    this.linePlaceholderView = viewLinePlaceholder;
    this.rightBottomView = viewRightBottom;
    this.rightMiddleView = viewRightMiddle;
    this.rightMiddleRightView = viewRightMiddleRight;
    this.rightTopView = viewRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeMarketGuideStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeMarketGuideStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the layout root itself is returned; attaching happens on
    // the next lines if requested.
    View root = inflater.inflate(R.layout.optiontrade_market_guide_step3, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeMarketGuideStep3Binding bind(@NonNull View rootView) {
    // Tracks the last id looked up, so after a break it identifies the missing view.
    int id;
    // The first null lookup breaks out of this labeled block, skipping later lookups and the
    // constructor.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      // A view of another type under this id is not treated as missing; the assignment to
      // TintImageView throws ClassCastException instead.
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_line_placeholder;
      View viewLinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_right_bottom;
      View viewRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewRightBottom == null) {
        break missingId;
      }

      id = R.id.view_right_middle;
      View viewRightMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewRightMiddle == null) {
        break missingId;
      }

      id = R.id.view_right_middle_right;
      View viewRightMiddleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRightMiddleRight == null) {
        break missingId;
      }

      id = R.id.view_right_top;
      View viewRightTop = ViewBindings.findChildViewById(rootView, id);
      if (viewRightTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new OptionTradeMarketGuideStep3Binding((ConstraintLayout) rootView, imgOptiontradeGuideBreath,
          imgOptiontradeGuideTriangle, viewLeft, viewLinePlaceholder, viewRightBottom,
          viewRightMiddle, viewRightMiddleRight, viewRightTop);
    }
    // E.g. if view_right_top is absent, the message carries its full resource name ending in
    // id/view_right_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
