/*
 * Wraps the optiontrade_market_guide_step8 layout: a ConstraintLayout with a button, two images
 * and five plain views. inflate builds the views, and bind checks the eight children in a fixed
 * order, throwing on the first one missing. The constructor then stores them in public fields for
 * direct access through the binding's lifetime.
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

public final class OptionTradeMarketGuideStep8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Button, so the layout's btn_get entry must be a Button or subclass for bind to succeed.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView breathImage;

  @NonNull
  public final TintImageView triangleImage;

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
   * btnGet is stored as actionButton, and the remaining arguments follow the order of the lookups
   * in bind.
   */
  private OptionTradeMarketGuideStep8Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGet, @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View viewBottom,
      @NonNull View viewLinePlaceholder, @NonNull View viewTopLeft, @NonNull View viewTopMiddle,
      @NonNull View viewTopRight) {
    this.root = rootView;
    this.actionButton = btnGet;
    this.breathImage = imgOptiontradeGuideBreath;
    this.triangleImage = imgOptiontradeGuideTriangle;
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
  public static OptionTradeMarketGuideStep8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither sized for nor added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeMarketGuideStep8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException at addView. Otherwise
    // the view is added only once, by this code and not by the inflater.
    View root = inflater.inflate(R.layout.optiontrade_market_guide_step8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeMarketGuideStep8Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // btn_get is checked first. If it is missing, the block breaks at once, no other lookup runs,
    // and the message names btn_get.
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
      return new OptionTradeMarketGuideStep8Binding((ConstraintLayout) rootView, btnGet,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, viewBottom, viewLinePlaceholder,
          viewTopLeft, viewTopMiddle, viewTopRight);
    }
    // Only reachable through a break, so id is the id of the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
