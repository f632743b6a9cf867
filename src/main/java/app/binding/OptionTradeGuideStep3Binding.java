/*
 * Binds the optiontrade_guide_step3 layout, rooted in a ConstraintLayout, to a holder of nine
 * views: a Button, an ImageView, a TintImageView and six plain Views. Bind looks them up in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. Both inflate overloads build the tree detached and route it through bind, so
 * callers get the same check whether they inflate a new tree or bind an existing one.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptionTradeGuideStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  @NonNull
  public final TintImageView imgOptiontradeGuideTriangle;

  /**
   * The six View fields are typed as plain View, so the lookup succeeds for any widget that
   * carries the matching id.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLinePlaceholder;

  @NonNull
  public final View viewTopLeft;

  @NonNull
  public final View viewTopLeft1;

  @NonNull
  public final View viewTopMiddle;

  @NonNull
  public final View viewTopRight;

  /**
   * Private, and bind is the only caller. Because the six View parameters share one type, a
   * swapped argument there would still compile, so the argument order in bind must match this list
   * exactly.
   */
  private OptionTradeGuideStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGet, @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View viewBottom,
      @NonNull View viewLinePlaceholder, @NonNull View viewTopLeft, @NonNull View viewTopLeft1,
      @NonNull View viewTopMiddle, @NonNull View viewTopRight) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.viewBottom = viewBottom;
    this.viewLinePlaceholder = viewLinePlaceholder;
    this.viewTopLeft = viewTopLeft;
    this.viewTopLeft1 = viewTopLeft1;
    this.viewTopMiddle = viewTopMiddle;
    this.viewTopRight = viewTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeGuideStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated layout itself rather than the
    // parent. The parent still shapes the layout params, and attachToParent true needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.optiontrade_guide_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideStep3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each lookup overwrites id first, so the error path reports the lookup that failed. For
    // example, with view_top_left_1 absent, the first six lookups pass and the message names
    // view_top_left_1.
    missingId: {
      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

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

      id = R.id.view_top_left_1;
      View viewTopLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLeft1 == null) {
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

      return new OptionTradeGuideStep3Binding((ConstraintLayout) rootView, btnGet,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, viewBottom,
          viewLinePlaceholder, viewTopLeft, viewTopLeft1, viewTopMiddle, viewTopRight);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
