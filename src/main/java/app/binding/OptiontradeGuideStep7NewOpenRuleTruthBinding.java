/*
 * Binds a guide step layout whose RelativeLayout root holds two image views, a TintImageView,
 * seven plain views named view through view6, and viewList, each exposed as a final field. Both
 * inflate overloads inflate the layout and hand it to bind. bind resolves all eleven children in a
 * fixed order and constructs the binding only when every lookup succeeds. If any lookup fails, it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptiontradeGuideStep7NewOpenRuleTruthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath1;

  /**
   * Typed as TintImageView, so the child with this id must be that class or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TintImageView imgOptiontradeGuideTriangle;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewList;

  private OptiontradeGuideStep7NewOpenRuleTruthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath, @NonNull ImageView imgOptiontradeGuideBreath1,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View viewList) {
    this.rootView = rootView;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideBreath1 = imgOptiontradeGuideBreath1;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeGuideStep7NewOpenRuleTruthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeGuideStep7NewOpenRuleTruthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // without adding the view, so bind always receives the step's root.
    View root = inflater.inflate(R.layout.optiontrade_guide_step7_new_open_rule_truth, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeGuideStep7NewOpenRuleTruthBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null breaks out with that id still set; e.g. if
    // view3 is absent, the three images and view through view2 pass and the exception names view3.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_breath);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_breath_1;
      ImageView imgOptiontradeGuideBreath1 = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_breath_1);
      if (imgOptiontradeGuideBreath1 == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, R.id.img_optiontrade_guide_triangle);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      // The plain View lookups only check presence, so any view class with these ids satisfies
      // them.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, R.id.view6);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_list;
      View viewList = ViewBindings.findChildViewById(rootView, R.id.view_list);
      if (viewList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; another root type
      // throws ClassCastException.
      return new OptiontradeGuideStep7NewOpenRuleTruthBinding((RelativeLayout) rootView,
          imgOptiontradeGuideBreath, imgOptiontradeGuideBreath1, imgOptiontradeGuideTriangle, view,
          view1, view2, view3, view4, view5, view6, viewList);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
