/*
 * Binds a guide-step layout under a ConstraintLayout root, made of two images and seven plain
 * views. inflate builds the layout and hands its root to bind. bind looks up the nine children one
 * by one in a fixed order and stops at the first absent one. If all are found, it stores them in
 * final public fields for callers to read.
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

public final class OptionTradeMarketGuideStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  @NonNull
  public final TintImageView imgOptiontradeGuideTriangleLeft;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLinePlaceholder;

  @NonNull
  public final View viewMiddleLeft;

  @NonNull
  public final View viewMiddleMiddle;

  @NonNull
  public final View viewMiddleRight;

  @NonNull
  public final View viewMiddleTop;

  @NonNull
  public final View viewTop;

  private OptionTradeMarketGuideStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangleLeft, @NonNull View viewBottom,
      @NonNull View viewLinePlaceholder, @NonNull View viewMiddleLeft,
      @NonNull View viewMiddleMiddle, @NonNull View viewMiddleRight, @NonNull View viewMiddleTop,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangleLeft = imgOptiontradeGuideTriangleLeft;
    this.viewBottom = viewBottom;
    this.viewLinePlaceholder = viewLinePlaceholder;
    this.viewMiddleLeft = viewMiddleLeft;
    this.viewMiddleMiddle = viewMiddleMiddle;
    this.viewMiddleRight = viewMiddleRight;
    this.viewMiddleTop = viewMiddleTop;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeMarketGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeMarketGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which bind needs; attaching
    // is done separately.
    View root = inflater.inflate(R.layout.optiontrade_market_guide_step2, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeMarketGuideStep2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing view is reported
    // even when several are absent. For example, if view_bottom exists but view_line_placeholder
    // does not, id still holds the placeholder's id at the break and the message names it. The
    // later middle and top views are never checked.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle_left;
      // Assigning to TintImageView means a view with this id of another type throws
      // ClassCastException rather than being treated as missing.
      TintImageView imgOptiontradeGuideTriangleLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangleLeft == null) {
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

      id = R.id.view_middle_left;
      View viewMiddleLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLeft == null) {
        break missingId;
      }

      id = R.id.view_middle_middle;
      View viewMiddleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleMiddle == null) {
        break missingId;
      }

      id = R.id.view_middle_right;
      View viewMiddleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleRight == null) {
        break missingId;
      }

      id = R.id.view_middle_top;
      View viewMiddleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleTop == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all nine views are found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new OptionTradeMarketGuideStep2Binding((ConstraintLayout) rootView,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangleLeft, viewBottom,
          viewLinePlaceholder, viewMiddleLeft, viewMiddleMiddle, viewMiddleRight, viewMiddleTop,
          viewTop);
    }
    // The message carries the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
