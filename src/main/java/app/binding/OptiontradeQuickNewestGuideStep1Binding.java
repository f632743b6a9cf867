/*
 * Binds a quick-guide step layout whose root is a ConstraintLayout, collecting nine child views:
 * one ImageView, two AppCompatImageView, two TextView and four plain View fields. Either inflate
 * overload ends in bind, which can also wrap a view inflated elsewhere. bind looks each id up in a
 * fixed order and returns a holder whose references never change, or throws naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptiontradeQuickNewestGuideStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  /**
   * Typed as AppCompatImageView, unlike imgOptiontradeGuideBreath, so the view under this id must
   * be of that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView imgOptiontradeGuideTriangle;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLinePlaceholder;

  @NonNull
  public final View viewTopLeft;

  /**
   * Typed as AppCompatImageView while its neighbours viewTopLeft and viewTopRight are plain View,
   * so the class check during bind applies to this one alone.
   */
  @NonNull
  public final AppCompatImageView viewTopMiddle;

  @NonNull
  public final View viewTopRight;

  /**
   * Private; reached only from bind with views it has already found.
   */
  private OptiontradeQuickNewestGuideStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull AppCompatImageView imgOptiontradeGuideTriangle, @NonNull TextView textview1,
      @NonNull TextView textview2, @NonNull View viewBottom, @NonNull View viewLinePlaceholder,
      @NonNull View viewTopLeft, @NonNull AppCompatImageView viewTopMiddle,
      @NonNull View viewTopRight) {
    this.rootView = rootView;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.viewBottom = viewBottom;
    this.viewLinePlaceholder = viewLinePlaceholder;
    this.viewTopLeft = viewTopLeft;
    this.viewTopMiddle = viewTopMiddle;
    this.viewTopRight = viewTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeQuickNewestGuideStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes that depend on a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeQuickNewestGuideStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.optiontrade_quick_newest_guide_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeQuickNewestGuideStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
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
      // findChildViewById returns an unchecked generic, so a wrong widget class shows up as
      // ClassCastException on this assignment rather than as the missing-view exception.
      AppCompatImageView viewTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMiddle == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      View viewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException here.
      return new OptiontradeQuickNewestGuideStep1Binding((ConstraintLayout) rootView,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, textview1, textview2, viewBottom,
          viewLinePlaceholder, viewTopLeft, viewTopMiddle, viewTopRight);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
