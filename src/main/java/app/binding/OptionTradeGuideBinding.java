/*
 * Binds the views of the trade-first guide layout to typed fields, so callers reach them without
 * repeated lookups. A caller either goes through one of the inflate overloads, both of which end
 * in bind, or passes an already inflated root straight to bind. bind looks up ten child views by
 * id in a fixed order. It either builds the binding or throws on the first view that is absent,
 * and the root must be a ConstraintLayout. Every field is final, so the view references are fixed
 * once the binding is built.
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

import com.brilaria.trade211.R;

public final class OptionTradeGuideBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and handed out only through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView breathImage;

  @NonNull
  public final ImageView triangleImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView recommendedProductsText;

  @NonNull
  public final TextView toTradeText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View linePlaceholderView;

  @NonNull
  public final View topLeftView;

  @NonNull
  public final View topMiddleView;

  @NonNull
  public final View topRightView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling this.
   */
  private OptionTradeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull ImageView imgOptiontradeGuideTriangle, @NonNull ImageView ivClose,
      @NonNull TextView tvRecommendedProducts, @NonNull TextView tvToTrade,
      @NonNull View viewBottom, @NonNull View viewLinePlaceholder, @NonNull View viewTopLeft,
      @NonNull View viewTopMiddle, @NonNull View viewTopRight) {
    this.root = rootView;
    this.breathImage = imgOptiontradeGuideBreath;
    this.triangleImage = imgOptiontradeGuideTriangle;
    this.closeImage = ivClose;
    this.recommendedProductsText = tvRecommendedProducts;
    this.toTradeText = tvToTrade;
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
  public static OptionTradeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout root itself rather than
    // the parent; a given parent still supplies the layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.optiontrade_guide_ewallet_trade_first, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on its first null, skipping the remaining
    // lookups and the constructor; since lookups run in the order written, the first absent view
    // in that order is the one reported.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      ImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_recommended_products;
      TextView tvRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.tv_to_trade;
      TextView tvToTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvToTrade == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new OptionTradeGuideBinding((ConstraintLayout) rootView, imgOptiontradeGuideBreath,
          imgOptiontradeGuideTriangle, ivClose, tvRecommendedProducts, tvToTrade, viewBottom,
          viewLinePlaceholder, viewTopLeft, viewTopMiddle, viewTopRight);
    }
    // Converts the numeric id into its full resource name, e.g. a missing close image is reported
    // as a name ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
