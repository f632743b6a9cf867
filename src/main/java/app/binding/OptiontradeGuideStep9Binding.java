/*
 * Binds the optiontrade_guide_step9 layout, a RelativeLayout holding a button, two images, a
 * LinearLayout and six plain views, to typed references. inflate creates the tree and bind
 * resolves ten child IDs in order, throwing a NullPointerException with the resource name of the
 * first missing ID. Several fields are named differently from their IDs: ll becomes llContainer,
 * and view1 through view4 become firstView through fourthView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptiontradeGuideStep9Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  @NonNull
  public final TintImageView imgOptiontradeGuideTriangle;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Set from the view with ID view1; secondView, thirdView and fourthView come from view2, view3
   * and view4 in the same way.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View viewLinePlaceholder;

  @NonNull
  public final View viewPlaceholder;

  /**
   * The short parameter names map onto the fields by position, so any reordering here must be
   * matched in the call at the end of bind.
   */
  private OptiontradeGuideStep9Binding(@NonNull RelativeLayout rootView, @NonNull Button btnGet,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull LinearLayout ll,
      @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View viewLinePlaceholder, @NonNull View viewPlaceholder) {
    this.root = rootView;
    this.btnGet = btnGet;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.llContainer = ll;
    this.firstView = view1;
    this.secondView = view2;
    this.thirdView = view3;
    this.fourthView = view4;
    this.viewLinePlaceholder = viewLinePlaceholder;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptiontradeGuideStep9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeGuideStep9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own RelativeLayout root,
    // which bind requires; with attachToParent true it is added to parent afterwards.
    View root = inflater.inflate(R.layout.optiontrade_guide_step9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeGuideStep9Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // id is set before each lookup and read after the block; if btn_get, both images and ll are
    // found but view1 is not, the block exits with id set to R.id.view1 and the remaining lookups
    // never run.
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
      // The lookup is generic, so a view of another class at this ID fails with a
      // ClassCastException at this assignment, not with the missing-view error.
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.view1;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.view2;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.view3;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.view4;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.view_line_placeholder;
      View viewLinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Argument order matches the constructor: llContainer fills ll, and firstView through
      // fourthView fill view1 through view4.
      return new OptiontradeGuideStep9Binding((RelativeLayout) rootView, btnGet,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, llContainer, firstView,
          secondView, thirdView, fourthView, viewLinePlaceholder, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
