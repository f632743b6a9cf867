/*
 * Binds the optiontrade_quick_newest_guide_step10 layout, whose root is a ConstraintLayout, to
 * fourteen fields: a button, three image views, a text view, eight plain views, and the root
 * itself again as content. inflate builds the tree and delegates to bind, which checks thirteen
 * ids in a fixed order and throws a NullPointerException naming the first one absent. Because
 * every lookup must succeed before the constructor runs, a built instance never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class OptiontradeQuickNewestGuideStep10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton getButton;

  @NonNull
  public final ImageView centerPlaceholder;

  @NonNull
  public final ImageView guideBreath;

  @NonNull
  public final ImageView quickNewestStep;

  /**
   * Filled from the root cast to ConstraintLayout, not from an id, so it is the same object
   * getRoot returns and cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final View clickSpace;

  @NonNull
  public final View rightLine;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomRight;

  @NonNull
  public final View bottomRightV2;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  /**
   * Fifteen parameters, eight of them typed View, are stored positionally; bind must keep the
   * argument order aligned with this list because swapped View arguments still compile.
   */
  private OptiontradeQuickNewestGuideStep10Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton btnGet, @NonNull ImageView imgCenterPlaceholder,
      @NonNull ImageView imgOptiontradeGuideBreath, @NonNull ImageView ivQuickNewestStep,
      @NonNull ConstraintLayout relContent, @NonNull TextView tvBottomTips,
      @NonNull View vClickSpace, @NonNull View vRightLine, @NonNull View vTopSpace,
      @NonNull View viewBottomLine, @NonNull View viewBottomRight,
      @NonNull View viewBottomRightV2, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.getButton = btnGet;
    this.centerPlaceholder = imgCenterPlaceholder;
    this.guideBreath = imgOptiontradeGuideBreath;
    this.quickNewestStep = ivQuickNewestStep;
    this.content = relContent;
    this.bottomTips = tvBottomTips;
    this.clickSpace = vClickSpace;
    this.rightLine = vRightLine;
    this.topSpace = vTopSpace;
    this.bottomLine = viewBottomLine;
    this.bottomRight = viewBottomRight;
    this.bottomRightV2 = viewBottomRightV2;
    this.leftView = viewLeft;
    this.rightView = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptiontradeQuickNewestGuideStep10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptiontradeQuickNewestGuideStep10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attachToRoot false it returns the
    // layout's own root, which bind casts, instead of parent.
    View root = inflater.inflate(R.layout.optiontrade_quick_newest_guide_step10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptiontradeQuickNewestGuideStep10Binding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed; for example,
    // with v_top_space absent, btn_get through v_right_line all resolve, the eighth lookup breaks
    // and v_top_space is named in the exception.
    missingId: {
      id = R.id.btn_get;
      AppButton getButton = ViewUtils.findViewByIdRecursive(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.img_center_placeholder;
      ImageView centerPlaceholder = ViewUtils.findViewByIdRecursive(rootView, id);
      if (centerPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_optiontrade_guide_breath;
      ImageView guideBreath = ViewUtils.findViewByIdRecursive(rootView, id);
      if (guideBreath == null) {
        break missingId;
      }

      id = R.id.iv_quick_newest_step;
      ImageView quickNewestStep = ViewUtils.findViewByIdRecursive(rootView, id);
      if (quickNewestStep == null) {
        break missingId;
      }

      // The root is cast here, between the fourth and fifth lookups; a root that is not a
      // ConstraintLayout throws ClassCastException at this point, before tv_bottom_tips or later
      // ids are checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tv_bottom_tips;
      TextView bottomTips = ViewUtils.findViewByIdRecursive(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.v_click_space;
      View clickSpace = ViewUtils.findViewByIdRecursive(rootView, id);
      if (clickSpace == null) {
        break missingId;
      }

      id = R.id.v_right_line;
      View rightLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View topSpace = ViewUtils.findViewByIdRecursive(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.view_bottom_right;
      View bottomRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }

      // view_bottom_right and view_bottom_right_v2 are separate ids and both are required; a
      // layout keeping only one of them fails bind.
      id = R.id.view_bottom_right_v2;
      View bottomRightV2 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (bottomRightV2 == null) {
        break missingId;
      }

      id = R.id.view_left;
      View leftView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.view_right;
      View rightView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new OptiontradeQuickNewestGuideStep10Binding((ConstraintLayout) rootView, getButton,
          centerPlaceholder, guideBreath, quickNewestStep, content, bottomTips, clickSpace,
          rightLine, topSpace, bottomLine, bottomRight, bottomRightV2, leftView, rightView);
    }
    // getResourceName maps the remaining id to a package:id/entry name, which is appended to the
    // fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
