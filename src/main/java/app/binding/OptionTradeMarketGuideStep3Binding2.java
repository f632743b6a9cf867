/*
 * Binds the ConstraintLayout-rooted layout R.layout.optiontrade_market_newst_guide_step3 to nine
 * typed children: two image views, a LinearLayout and six plain Views. The inflate overloads load
 * the layout and call bind. bind resolves each child by id in declaration order and throws a
 * NullPointerException naming the first absent id. The fields are final, so each keeps the view
 * found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * 引导第三步
 */
public final class OptionTradeMarketGuideStep3Binding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass; a
   * plain ImageView would fail the implicit cast in bind.
   */
  @NonNull
  public final AppCompatImageView imgOptiontradeGuideTriangle;

  @NonNull
  public final LinearLayout llRightBottom;

  /**
   * Six fields hold bare Views, so bind requires only that these ids exist, not any particular
   * widget class.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewLinePlaceholder;

  @NonNull
  public final View viewRightBottom;

  @NonNull
  public final View viewRightMiddle;

  @NonNull
  public final View viewRightMiddleRight;

  @NonNull
  public final View viewRightTop;

  private OptionTradeMarketGuideStep3Binding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull AppCompatImageView imgOptiontradeGuideTriangle,
      @NonNull LinearLayout llRightBottom, @NonNull View viewLeft,
      @NonNull View viewLinePlaceholder, @NonNull View viewRightBottom,
      @NonNull View viewRightMiddle, @NonNull View viewRightMiddleRight,
      @NonNull View viewRightTop) {
    this.rootView = rootView;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.llRightBottom = llRightBottom;
    this.viewLeft = viewLeft;
    this.viewLinePlaceholder = viewLinePlaceholder;
    this.viewRightBottom = viewRightBottom;
    this.viewRightMiddle = viewRightMiddle;
    this.viewRightMiddleRight = viewRightMiddleRight;
    this.viewRightTop = viewRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeMarketGuideStep3Binding2 bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every lookup share one exit: a break leaves id set to the id that
    // failed, and the code after the block reports it.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      // Like every lookup here, findChildViewById searches the root's descendants and returns null
      // when none has the id, which triggers the break below.
      AppCompatImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.ll_right_bottom;
      LinearLayout llRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (llRightBottom == null) {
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

      // Reached only when all nine lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new OptionTradeMarketGuideStep3Binding2((ConstraintLayout) rootView,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, llRightBottom, viewLeft,
          viewLinePlaceholder, viewRightBottom, viewRightMiddle, viewRightMiddleRight,
          viewRightTop);
    }
    // Example: if view_right_middle is missing, the six earlier lookups have passed, the last two
    // are skipped, and the message ends with the resource name of view_right_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionTradeMarketGuideStep3Binding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with a null parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeMarketGuideStep3Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optiontrade_market_newst_guide_step3, parent, false);
    // Inflating with parent but not attaching gives correct layout params while returning the
    // inflated view, and adding it here keeps that view as bind's root; a null parent with
    // attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
