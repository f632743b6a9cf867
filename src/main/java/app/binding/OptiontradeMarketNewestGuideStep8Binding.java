/*
 * Binds the optiontrade_market_newest_guide_step8 layout, a ConstraintLayout root with a button,
 * two images and five plain views, so callers reach them through final fields instead of
 * findViewById. The inflate overloads create the tree and hand it to bind. bind resolves the eight
 * ids in order and constructs the binding only when all of them are present; otherwise it throws,
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptiontradeMarketNewestGuideStep8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  /**
   * Typed as AppCompatImageView, so the layout must place that class or a subclass under
   * img_optiontrade_guide_triangle, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgOptiontradeGuideTriangle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLinePlaceholder;

  @NonNull
  public final View viewTopLeft;

  @NonNull
  public final View viewTopMiddle;

  @NonNull
  public final View viewTopRight;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after every lookup returned non-null.
   */
  private OptiontradeMarketNewestGuideStep8Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGet, @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull AppCompatImageView imgOptiontradeGuideTriangle, @NonNull View viewBottom,
      @NonNull View viewLinePlaceholder, @NonNull View viewTopLeft, @NonNull View viewTopMiddle,
      @NonNull View viewTopRight) {
    this.root = rootView;
    this.btnGet = btnGet;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.viewBottom = viewBottom;
    this.viewLinePlaceholder = viewLinePlaceholder;
    this.viewTopLeft = viewTopLeft;
    this.viewTopMiddle = viewTopMiddle;
    this.viewTopRight = viewTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptiontradeMarketNewestGuideStep8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeMarketNewestGuideStep8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the caller must supply a parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.optiontrade_market_newest_guide_step8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeMarketNewestGuideStep8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids such as btn_get also appear in other bindings; the lookups here search only rootView's
      // subtree, so the same id in another inflated layout does not interfere.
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
      AppCompatImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      // The plain View lookups accept any widget type under these ids; only a missing view stops
      // the binding.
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

      return new OptiontradeMarketNewestGuideStep8Binding((ConstraintLayout) rootView, btnGet,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, viewBottom, viewLinePlaceholder,
          viewTopLeft, viewTopMiddle, viewTopRight);
    }
    // Example: if view_top_middle is missing, the first six lookups succeed, id still holds
    // R.id.view_top_middle when the break jumps here, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
