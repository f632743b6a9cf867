/*
 * Binds the optiontrade_guide_step7 layout, whose root is a RelativeLayout, to eleven child views:
 * two ImageViews, a TintImageView, seven plain views taken from ids view through view6, and
 * view_list. inflate builds the tree and hands it to bind, which looks up each id in order, stops
 * at the first that yields null and throws a NullPointerException naming it. On success every
 * field holds a non-null view and the instance only passes them on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class OptionTradeGuideStep7Binding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideBreath;

  @NonNull
  public final ImageView guideBreath1;

  @NonNull
  public final TintImageView guideTriangle;

  /**
   * firstView through seventhView come in order from ids view, view1 to view6, so firstView maps
   * to view and seventhView to view6; the field names are offset by one from the id suffixes.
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
  public final View fifthView;

  @NonNull
  public final View sixthView;

  @NonNull
  public final View seventhView;

  @NonNull
  public final View viewList;

  /**
   * Parameters are stored in the order given; bind must pass them matching this order, since seven
   * of them share the type View and a swap would not be caught by the compiler.
   */
  private OptionTradeGuideStep7Binding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath, @NonNull ImageView imgOptiontradeGuideBreath1,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View viewList) {
    this.rootView = rootView;
    this.guideBreath = imgOptiontradeGuideBreath;
    this.guideBreath1 = imgOptiontradeGuideBreath1;
    this.guideTriangle = imgOptiontradeGuideTriangle;
    this.firstView = view;
    this.secondView = view1;
    this.thirdView = view2;
    this.fourthView = view3;
    this.fifthView = view4;
    this.sixthView = view5;
    this.seventhView = view6;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeGuideStep7Binding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideStep7Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root, not parent, and bind
    // receives the view the binding expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.optiontrade_guide_step7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideStep7Binding2 bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // id is overwritten before each lookup, so at the break it names the view that was not found;
    // for example, if view3 is absent, the six lookups before it succeed, the seventh breaks, and
    // view3 is reported.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView guideBreath = ViewUtils.findViewByIdRecursive(rootView, id);
      if (guideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_breath_1;
      ImageView guideBreath1 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (guideBreath1 == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      TintImageView guideTriangle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (guideTriangle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewUtils.findViewByIdRecursive(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_list;
      View viewList = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new OptionTradeGuideStep7Binding2((RelativeLayout) rootView, guideBreath, guideBreath1,
          guideTriangle, view, view1, view2, view3, view4, view5, view6, viewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
