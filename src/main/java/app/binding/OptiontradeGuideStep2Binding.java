/*
 * Binds the optiontrade_guide_step2 layout: a ConstraintLayout holding a breathing image, a tinted
 * left triangle, a text view, and seven plain views named for top, middle, bottom and placeholder
 * positions. inflate produces the view tree and passes it to bind. bind must find all ten children
 * by id before calling the private constructor. One absent id stops the process with an exception
 * naming it, so a caller never receives a binding with a null field.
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
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptiontradeGuideStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView breathIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View bottomView;

  /**
   * Like the other View-typed fields here, this exposes only generic View behaviour. The layout
   * may declare any widget class under this id.
   */
  @NonNull
  public final View linePlaceholderView;

  @NonNull
  public final View middleLeftView;

  @NonNull
  public final View middleMiddleView;

  @NonNull
  public final View middleRightView;

  @NonNull
  public final View middleTopView;

  @NonNull
  public final View topView;

  /**
   * Typed as TintImageView from the common library, unlike the plain ImageView used for the
   * breathing image, so the layout must declare that class for this id.
   */
  @NonNull
  public final TintImageView triangleLeftIcon;

  /**
   * The triangle is passed before the text view, matching the lookup order in bind rather than the
   * field declaration order. The constructor only stores the references and does no checks.
   */
  private OptiontradeGuideStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangleLeft, @NonNull TextView textview,
      @NonNull View viewBottom, @NonNull View viewLinePlaceholder,
      @NonNull View viewMiddleLeft, @NonNull View viewMiddleMiddle,
      @NonNull View viewMiddleRight, @NonNull View viewMiddleTop, @NonNull View viewTop) {
    this.root = rootView;
    this.breathIcon = imgOptiontradeGuideBreath;
    this.triangleLeftIcon = imgOptiontradeGuideTriangleLeft;
    this.textView = textview;
    this.bottomView = viewBottom;
    this.linePlaceholderView = viewLinePlaceholder;
    this.middleLeftView = viewMiddleLeft;
    this.middleMiddleView = viewMiddleMiddle;
    this.middleRightView = viewMiddleRight;
    this.middleTopView = viewMiddleTop;
    this.topView = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptiontradeGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent alone decides whether addView runs,
    // and a null parent with true throws there.
    View root = inflater.inflate(R.layout.optiontrade_guide_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeGuideStep2Binding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share this labeled block. The first null breaks out with id still naming
    // that view, so the remaining lookups are skipped.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle_left;
      TintImageView imgOptiontradeGuideTriangleLeft = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgOptiontradeGuideTriangleLeft == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textview == null) {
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

      // Casting the root comes last. A non-ConstraintLayout root therefore raises
      // ClassCastException only when every child id was found.
      return new OptiontradeGuideStep2Binding((ConstraintLayout) rootView, imgOptiontradeGuideBreath,
          imgOptiontradeGuideTriangleLeft, textview, viewBottom, viewLinePlaceholder, viewMiddleLeft,
          viewMiddleMiddle, viewMiddleRight, viewMiddleTop, viewTop);
    }
    // Only the first missing view is named. For example, if view_bottom and view_top are both
    // absent, the message shows view_bottom because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
