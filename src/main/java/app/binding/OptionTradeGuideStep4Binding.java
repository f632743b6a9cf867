/*
 * Wraps the view tree of the optiontrade_market_guide_step4 layout, rooted at a RelativeLayout,
 * and holds non-null references to ten descendant views. Both inflate overloads inflate without
 * attaching and then pass the root to bind. bind looks each id up and builds the binding only when
 * all ten are found; otherwise it throws with the missing id's name. Five of the fields are typed
 * as plain View, one as TintImageView, and the rest as ImageView or TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptionTradeGuideStep4Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot and typed RelativeLayout by the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView guideBreath;

  /**
   * Bound from img_optiontrade_guide_triangle; a layout that puts a plain ImageView under that id
   * fails in bind.
   */
  @NonNull
  public final TintImageView guideTriangle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final TextView textView;

  /**
   * Bound from view1; like divider4, divider5, lineView and listView it is typed View, so only
   * View methods are available without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View lineView;

  @NonNull
  public final View listView;

  /**
   * Reached only through bind, which passes each view after its null check.
   */
  private OptionTradeGuideStep4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull ImageView ivClose,
      @NonNull ImageView ivHand, @NonNull TextView textView, @NonNull View view1,
      @NonNull View view4, @NonNull View view5, @NonNull View viewLine,
      @NonNull View viewList) {
    this.root = rootView;
    this.guideBreath = imgOptiontradeGuideBreath;
    this.guideTriangle = imgOptiontradeGuideTriangle;
    this.closeButton = ivClose;
    this.handImage = ivHand;
    this.textView = textView;
    this.divider1 = view1;
    this.divider4 = view4;
    this.divider5 = view5;
    this.lineView = viewLine;
    this.listView = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeGuideStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching is done separately below, and then parent must not be null.
    View root = inflater.inflate(R.layout.optiontrade_market_guide_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideStep4Binding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Lookup runs from the breath image down to view_list; the first absent id is left in id when
    // the block is left by break.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView guideBreath = ViewBindings.findChildViewById(rootView, id);
      if (guideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      TintImageView guideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (guideTriangle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view1;
      // ViewBindings.findChildViewById searches the root's children and their descendants, so an
      // id that sits only on the root itself is not found here.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_list;
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails if the root is not a
      // RelativeLayout.
      return new OptionTradeGuideStep4Binding((RelativeLayout) rootView, guideBreath, guideTriangle,
          closeButton, handImage, textView, view1, view4, view5, viewLine, viewList);
    }
    // For a missing view_line the message ends with id/view_line, built from the full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
