/*
 * Binds the RelativeLayout-rooted layout R.layout.optiontrade_guide_step6 to ten children: two
 * ImageViews, a TintImageView and seven plain Views. Inflation goes through bind, which resolves
 * the ids in a fixed order. It stops at the first missing id with a NullPointerException naming
 * it, so a returned instance always has every field non-null.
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

public final class OptiontradeGuideStep6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  /**
   * Bound to R.id.img_optiontrade_guide_breath_1; the field name uses Second where the id uses a
   * numeric suffix.
   */
  @NonNull
  public final ImageView imgOptiontradeGuideBreathSecond;

  /**
   * Declared as TintImageView, so the assignment in bind fails with ClassCastException if the view
   * under that id is of another class.
   */
  @NonNull
  public final TintImageView imgOptiontradeGuideTriangle;

  /**
   * viewOne through viewSix map to ids offset by one: viewOne is R.id.view and viewTwo is
   * R.id.view1, up to viewSix as R.id.view5.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewSix;

  @NonNull
  public final View viewList;

  private OptiontradeGuideStep6Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull ImageView imgOptiontradeGuideBreathSecond,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View viewOne,
      @NonNull View viewTwo, @NonNull View viewThree, @NonNull View viewFour, @NonNull View viewFive,
      @NonNull View viewSix, @NonNull View viewList) {
    this.rootView = rootView;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideBreathSecond = imgOptiontradeGuideBreathSecond;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeGuideStep6Binding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block jumps past the return with id naming the lookup that failed;
    // lookups after it are not attempted.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_breath_1;
      ImageView imgOptiontradeGuideBreathSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreathSecond == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      // The ids here start unsuffixed and then number from 1, while the locals count from One, so
      // each id is one behind its variable's ordinal.
      id = R.id.view;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view1;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.view2;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.view3;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view4;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = R.id.view5;
      View viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = R.id.view_list;
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned non-null; the root must be a RelativeLayout or
      // the cast throws.
      return new OptiontradeGuideStep6Binding((RelativeLayout) rootView, imgOptiontradeGuideBreath,
          imgOptiontradeGuideBreathSecond, imgOptiontradeGuideTriangle, viewOne, viewTwo, viewThree,
          viewFour, viewFive, viewSix, viewList);
    }
    // Example: with view3 absent, the six lookups before it pass, view4, view5 and view_list are
    // skipped, and the message names view3's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptiontradeGuideStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeGuideStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done afterwards so the value passed
    // to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.optiontrade_guide_step6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
