/*
 * Inflates a RelativeLayout-rooted layout or binds an existing one, and gathers six required child
 * views into public final fields. The inflate overloads pass the new root to bind. bind searches
 * for each id in a fixed order and throws a NullPointerException naming the first one absent.
 * Several fields carry names that differ from their ids, so the id-to-field mapping lives only in
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptiontradeGuideStep8Binding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  @NonNull
  public final TintImageView imgOptiontradeGuideTriangle;

  /**
   * Filled from the id ll, not from an id spelled like this field.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed LinearLayout, so the view under rl_step8 must be that class or the lookup's cast throws.
   */
  @NonNull
  public final LinearLayout rlStep8;

  /**
   * Filled from id view1, while divider2 comes from view2. Both are plain View, so any view class
   * satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  private OptiontradeGuideStep8Binding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout rlStep8, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.llContent = llContent;
    this.rlStep8 = rlStep8;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeGuideStep8Binding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeGuideStep8Binding2 inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.optiontrade_guide_step8_new_open_rule_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeGuideStep8Binding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      // The generic lookup casts to TintImageView, so a different class under this id throws
      // ClassCastException instead of reaching the break.
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      // The id is reported by resource name on failure, so a missing ll shows as id/ll, not as
      // llContent.
      id = R.id.ll;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_step8;
      LinearLayout rlStep8 = ViewBindings.findChildViewById(rootView, id);
      if (rlStep8 == null) {
        break missingId;
      }

      id = R.id.view1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // All six lookups passed at this point. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new OptiontradeGuideStep8Binding2((RelativeLayout) rootView, imgOptiontradeGuideBreath,
          imgOptiontradeGuideTriangle, llContent, rlStep8, divider1, divider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names whichever id was being searched when the break happened, for example
    // id/view2 if only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
