/*
 * Binds a guide-step layout with a RelativeLayout root, collecting three image views and eight
 * views typed only as View. Callers inflate through either overload or call bind on an existing
 * view; bind finds each view by id in a fixed order and returns a holder whose fields never
 * change. The plain View fields give callers only general View operations such as visibility, size
 * and position. If any id is missing the method throws, reporting the first absent one.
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

public final class OptiontradeGuideStep7NewOpenRuleSimulationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath1;

  /**
   * Typed as TintImageView; a view of another class under this id fails with a ClassCastException
   * during bind.
   */
  @NonNull
  public final TintImageView imgOptiontradeGuideTriangle;

  /**
   * Declared as View, so any widget class under this id is accepted; only its presence is checked.
   */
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

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private OptiontradeGuideStep7NewOpenRuleSimulationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath, @NonNull ImageView imgOptiontradeGuideBreath1,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View viewList) {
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
  public static OptiontradeGuideStep7NewOpenRuleSimulationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeGuideStep7NewOpenRuleSimulationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters from
    // parent yet still return the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.optiontrade_guide_step7_new_open_rule_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeGuideStep7NewOpenRuleSimulationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_breath_1;
      ImageView imgOptiontradeGuideBreath1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath1 == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      // From here to view_list every lookup is typed as View, so no class check applies, only the
      // null check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_list;
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of another type throws ClassCastException
      // even if every child was found.
      return new OptiontradeGuideStep7NewOpenRuleSimulationBinding((RelativeLayout) rootView,
          imgOptiontradeGuideBreath, imgOptiontradeGuideBreath1, imgOptiontradeGuideTriangle,
          view, view1, view2, view3, view4, view5, view6, viewList);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
