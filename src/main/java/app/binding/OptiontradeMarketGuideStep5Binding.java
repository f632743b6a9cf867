/*
 * Maps the optiontrade_market_guide_step5 layout, rooted in a RelativeLayout, to eight typed
 * fields: a Button, two ImageViews and five plain Views. bind resolves each id in declaration
 * order and leaves the labeled block on the first miss, turning that id into its resource name in
 * a NullPointerException. inflate builds the view from the layout, adds it to a parent when asked,
 * and then calls bind, so a returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptiontradeMarketGuideStep5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  @NonNull
  public final ImageView imgOptiontradeGuideTriangle;

  /**
   * Typed only as View, so the layout may use any view class for view1 through view4 and
   * view_line, and callers get no narrower type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewLine;

  /**
   * Private; instances come only from bind, after all eight lookups succeed.
   */
  private OptiontradeMarketGuideStep5Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGet, @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull ImageView imgOptiontradeGuideTriangle, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeMarketGuideStep5Binding bind(@NonNull View rootView) {
    // Holds the id currently being tried, so on a break it identifies which view was absent.
    int id;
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
      ImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      // The four numbered views are checked in order from view1 to view4. If view2 and view3 are
      // both missing, the error names view2.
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout root element; any other type throws
      // ClassCastException even though all lookups succeeded.
      return new OptiontradeMarketGuideStep5Binding((RelativeLayout) rootView, btnGet,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, view1, view2, view3, view4,
          viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptiontradeMarketGuideStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here. attachToParent true then adds the view with
    // addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.optiontrade_market_guide_step5, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeMarketGuideStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving attachment of getRoot to the caller.
    return inflate(inflater, null, false);
  }
}
