/*
 * Gives typed access to the views of the optiontrade_guide_step4 layout, a ConstraintLayout root
 * holding a button, two images and five plain views. inflate creates the tree and passes its root
 * to bind, which checks the eight required ids in declaration order and either builds the binding
 * or throws, naming the first id it missed. The binding keeps no state beyond these final
 * references, so one instance stays tied to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class OptionTradeGuideStep4Binding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView imgOptiontradeGuideBreath;

  @NonNull
  public final TintImageView imgOptiontradeGuideTriangle;

  /**
   * The five View fields use the base View type, so any widget class can sit under these ids
   * without breaking the lookup.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewLinePlaceholder;

  @NonNull
  public final View viewRightBottom;

  @NonNull
  public final View viewRightMiddle;

  @NonNull
  public final View viewRightTop;

  private OptionTradeGuideStep4Binding3(@NonNull ConstraintLayout rootView, @NonNull Button btnGet,
      @NonNull ImageView imgOptiontradeGuideBreath,
      @NonNull TintImageView imgOptiontradeGuideTriangle, @NonNull View viewLeft,
      @NonNull View viewLinePlaceholder, @NonNull View viewRightBottom,
      @NonNull View viewRightMiddle, @NonNull View viewRightTop) {
    this.root = rootView;
    this.btnGet = btnGet;
    this.imgOptiontradeGuideBreath = imgOptiontradeGuideBreath;
    this.imgOptiontradeGuideTriangle = imgOptiontradeGuideTriangle;
    this.viewLeft = viewLeft;
    this.viewLinePlaceholder = viewLinePlaceholder;
    this.viewRightBottom = viewRightBottom;
    this.viewRightMiddle = viewRightMiddle;
    this.viewRightTop = viewRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root carries no layout params until a caller adds it to a
   * container.
   */
  @NonNull
  public static OptionTradeGuideStep4Binding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideStep4Binding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the inflated root rather than parent,
    // because bind has to search that root and cast it.
    View root = inflater.inflate(R.layout.optiontrade_guide_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideStep4Binding3 bind(@NonNull View rootView) {
    // The label lets every failed lookup jump past the constructor call to the shared throw; id is
    // assigned before each lookup, so at the throw it always holds the id that was missing.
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
      // The assignment casts the lookup result to TintImageView, so a plain ImageView under this
      // id throws ClassCastException instead of producing the missing-view message.
      TintImageView imgOptiontradeGuideTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgOptiontradeGuideTriangle == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_line_placeholder;
      View viewLinePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_right_bottom;
      View viewRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewRightBottom == null) {
        break missingId;
      }

      id = R.id.view_right_middle;
      View viewRightMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewRightMiddle == null) {
        break missingId;
      }

      id = R.id.view_right_top;
      View viewRightTop = ViewBindings.findChildViewById(rootView, id);
      if (viewRightTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast then requires the root to be a
      // ConstraintLayout.
      return new OptionTradeGuideStep4Binding3((ConstraintLayout) rootView, btnGet,
          imgOptiontradeGuideBreath, imgOptiontradeGuideTriangle, viewLeft, viewLinePlaceholder,
          viewRightBottom, viewRightMiddle, viewRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
