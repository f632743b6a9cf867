/*
 * Binds the optiontrade_guide_step5 layout: a RelativeLayout root containing an image, a tinted
 * image, three plain views and a linear layout. inflate produces the layout and delegates to bind,
 * which resolves these six children in order and fails with a NullPointerException naming the
 * first one it cannot find. The holder only stores references; it attaches no listeners or state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptiontradeGuideStep5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView guideBreathImage;

  @NonNull
  public final TintImageView guideTriangleImage;

  /**
   * firstGuideView, secondGuideView and thirdGuideView are typed as plain View, so bind accepts
   * any widget under the ids view1 to view3, while view4 must be a LinearLayout.
   */
  @NonNull
  public final View firstGuideView;

  @NonNull
  public final View secondGuideView;

  @NonNull
  public final View thirdGuideView;

  @NonNull
  public final LinearLayout guideLayout;

  /**
   * The constructor's parameter names follow the layout ids while the fields use other names, so
   * view4 ends up in guideLayout and view1 to view3 go into the numbered guide fields.
   */
  private OptiontradeGuideStep5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull LinearLayout view4) {
    this.root = rootView;
    this.guideBreathImage = imgOptiontradeGuideBreath;
    this.guideTriangleImage = imgOptiontradeGuideTriangle;
    this.firstGuideView = view1;
    this.secondGuideView = view2;
    this.thirdGuideView = view3;
    this.guideLayout = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptiontradeGuideStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeGuideStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optiontrade_guide_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeGuideStep5Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_optiontrade_guide_breath;
      ImageView imgOptiontradeGuideBreath = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideBreath == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_triangle;
      // The generic lookup is cast to TintImageView on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking to the missing-id path.
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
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
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new OptiontradeGuideStep5Binding((RelativeLayout) rootView, imgOptiontradeGuideBreath,
          imgOptiontradeGuideTriangle, view1, view2, view3, view4);
    }
    // Only an absent view reaches this point; if the resource name itself cannot be resolved,
    // getResourceName throws its own exception before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
