/*
 * Holds typed references to the ten views of the optiontrade_market_newest_guide_step1 layout,
 * whose top view must be a ConstraintLayout. inflate creates the tree and passes its root to bind.
 * bind resolves the ids in a fixed order and builds the holder only once all ten are found. The
 * first absent id ends the search and is reported in a NullPointerException. Seven of the fields
 * are typed as plain View, so callers get only the View API for those unless they cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptionTradeGuideStep1Binding2 implements ViewBinding {
  /**
   * Top ConstraintLayout, private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  /**
   * Typed AppCompatImageView, so the layout must declare a view of that type, or a subclass, under
   * this id. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgOptiontradeGuideTriangle;

  /**
   * Plain View, so any view type under view_bottom satisfies the lookup; the same holds for the
   * other View fields.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomLeftV2;

  @NonNull
  public final View viewBottomRightV2;

  @NonNull
  public final View viewLinePlaceholder;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTopLeft;

  /**
   * Unlike its view_ neighbours, this field is typed AppCompatImageView, so a plain View under
   * view_top_middle fails the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView viewTopMiddle;

  @NonNull
  public final View viewTopRight;

  /**
   * The parameter order must match the order in which bind passes the arguments. Several
   * parameters share the View type, so swapping two would still compile but would bind the wrong
   * views.
   */
  private OptionTradeGuideStep1Binding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull AppCompatImageView imgOptiontradeGuideTriangle, @NonNull View viewBottom,
      @NonNull View viewBottomLeftV2, @NonNull View viewBottomRightV2,
      @NonNull View viewLinePlaceholder, @NonNull View viewTop, @NonNull View viewTopLeft,
      @NonNull AppCompatImageView viewTopMiddle, @NonNull View viewTopRight) {
    this.rootView = rootView;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.viewBottom = viewBottom;
    this.viewBottomLeftV2 = viewBottomLeftV2;
    this.viewBottomRightV2 = viewBottomRightV2;
    this.viewLinePlaceholder = viewLinePlaceholder;
    this.viewTop = viewTop;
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
  public static OptionTradeGuideStep1Binding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideStep1Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps root as the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.optiontrade_market_newest_guide_step1, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideStep1Binding2 bind(@NonNull View rootView) {
    // id tracks the lookup in progress. It is set before each find, so a break reports the right
    // view.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup returned null.
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      // If this id finds a view of an unrelated type, the assignment throws ClassCastException
      // instead of breaking out.
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      AppCompatImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom_left_v2;
      View viewBottomLeftV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeftV2 == null) {
        break missingId;
      }

      id = R.id.view_bottom_right_v2;
      View viewBottomRightV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRightV2 == null) {
        break missingId;
      }

      id = R.id.view_line_placeholder;
      View viewLinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_top_left;
      View viewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLeft == null) {
        break missingId;
      }

      id = R.id.view_top_middle;
      AppCompatImageView viewTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMiddle == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      View viewTopRight = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The arguments
      // follow the constructor's parameter order.
      return new OptionTradeGuideStep1Binding2((ConstraintLayout) rootView, imgOptiontradeGuideBreath,
          imgOptiontradeGuideTriangle, viewBottom, viewBottomLeftV2, viewBottomRightV2,
          viewLinePlaceholder, viewTop, viewTopLeft, viewTopMiddle, viewTopRight);
    }
    // Converts the failing id into its resource name for the message. For example, if
    // view_top_right is the one absent, the first nine lookups succeed and the message names
    // view_top_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
