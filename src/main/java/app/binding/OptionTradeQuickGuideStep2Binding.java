/*
 * Binds step two of the quick guide overlay: a root ConstraintLayout holding two images, one text
 * view and nine plain views. Both inflate overloads create the layout and route it through bind.
 * bind searches the twelve ids in a fixed order through ViewUtils and throws a
 * NullPointerException naming the first absent one. Only if every lookup succeeds does it build
 * the binding, so each public field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class OptionTradeQuickGuideStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  /**
   * Declared as AppCompatImageView while imgOptiontradeGuideBreath is a plain ImageView, so
   * callers get AppCompat image methods on this one without casting.
   */
  @NonNull
  public final AppCompatImageView imgOptiontradeGuideTriangleLeft;

  @NonNull
  public final TextView textview;

  /**
   * The nine fields from viewBottom to viewTop are all typed as plain View. Callers get only View
   * methods on them, and any widget type under those ids satisfies bind.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomLeft;

  @NonNull
  public final View viewBottomMiddle;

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

  /**
   * Takes the views in the same order bind finds them. It only stores them and does no checks, so
   * the non-null guarantee comes from bind alone.
   */
  private OptionTradeQuickGuideStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull AppCompatImageView imgOptiontradeGuideTriangleLeft, @NonNull TextView textview,
      @NonNull View viewBottom, @NonNull View viewBottomLeft, @NonNull View viewBottomMiddle,
      @NonNull View viewLinePlaceholder, @NonNull View viewMiddleLeft,
      @NonNull View viewMiddleMiddle, @NonNull View viewMiddleRight, @NonNull View viewMiddleTop,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangleLeft = imgOptiontradeGuideTriangleLeft;
    this.textview = textview;
    this.viewBottom = viewBottom;
    this.viewBottomLeft = viewBottomLeft;
    this.viewBottomMiddle = viewBottomMiddle;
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
  public static OptionTradeQuickGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeQuickGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets the parent's layout params.
    // attachToParent true then needs a non-null parent for addView.
    @NonNull View root = inflater.inflate(R.layout.optiontrade_quick_newest_guide_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OptionTradeQuickGuideStep2Binding.bind(root);
  }

  @NonNull
  public static OptionTradeQuickGuideStep2Binding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view. For example, if
      // both images are found but textview is not, the message names textview and view_top is
      // never searched.
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle_left;
      AppCompatImageView imgOptiontradeGuideTriangleLeft = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgOptiontradeGuideTriangleLeft == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of their id names. Only the first absent view is
      // reported, even if several are missing.
      id = R.id.view_bottom;
      View viewBottom = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom_left;
      View viewBottomLeft = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewBottomLeft == null) {
        break missingId;
      }

      id = R.id.view_bottom_middle;
      View viewBottomMiddle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewBottomMiddle == null) {
        break missingId;
      }

      id = R.id.view_line_placeholder;
      View viewLinePlaceholder = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewLinePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_middle_left;
      View viewMiddleLeft = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewMiddleLeft == null) {
        break missingId;
      }

      id = R.id.view_middle_middle;
      View viewMiddleMiddle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewMiddleMiddle == null) {
        break missingId;
      }

      id = R.id.view_middle_right;
      View viewMiddleRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewMiddleRight == null) {
        break missingId;
      }

      id = R.id.view_middle_top;
      View viewMiddleTop = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewMiddleTop == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new OptionTradeQuickGuideStep2Binding((ConstraintLayout) rootView,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangleLeft, textview, viewBottom,
          viewBottomLeft, viewBottomMiddle, viewLinePlaceholder, viewMiddleLeft, viewMiddleMiddle,
          viewMiddleRight, viewMiddleTop, viewTop);
    }
    // Converts the failing numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
