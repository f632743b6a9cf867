/*
 * Wraps the views of the dialog_conteroller_layout layout: a FrameLayout root, content containers,
 * two AppButtons, a close image and spacer views. The inflate overloads inflate the layout and
 * pass its root to bind. bind can also be called directly on an already inflated root. bind looks
 * up each required child by id and fails on the first one it cannot find. Only when every child is
 * present does it build the binding through the private constructor, whose fields then stay fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class DialogControllerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, which ViewBinding requires; it is the same object that dialogLayoutBg
   * references.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final AppButton btnLeft;

  @NonNull
  public final AppButton btnRight;

  @NonNull
  public final LinearLayout contentLayoutBg;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final FrameLayout dialogLayoutBg;

  @NonNull
  public final Space dialogSpaceBottom;

  @NonNull
  public final Space dialogSpaceTop;

  /**
   * Filled from the view with id dilog_img_close. The field name and the id are spelled
   * differently, so a search by one will not find the other.
   */
  @NonNull
  public final AppCompatImageView dialogImgClose;

  @NonNull
  public final View spaceMiddle;

  @NonNull
  public final View spaceTop;

  private DialogControllerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnLayout, @NonNull AppButton btnLeft, @NonNull AppButton btnRight,
      @NonNull LinearLayout contentLayoutBg, @NonNull LinearLayout dialogContentLayout,
      @NonNull FrameLayout dialogLayoutBg, @NonNull Space dialogSpaceBottom,
      @NonNull Space dialogSpaceTop, @NonNull AppCompatImageView dilogImgClose,
      @NonNull View spaceMiddle, @NonNull View spaceTop) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayoutBg = contentLayoutBg;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogLayoutBg = dialogLayoutBg;
    this.dialogSpaceBottom = dialogSpaceBottom;
    this.dialogSpaceTop = dialogSpaceTop;
    this.dialogImgClose = dilogImgClose;
    this.spaceMiddle = spaceMiddle;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs as its search origin. The parent, when given, still supplies layout params. Attaching
    // is then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_conteroller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControllerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_layout;
      ConstraintLayout btnLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_left;
      AppButton btnLeft = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppButton btnRight = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.content_layout_bg;
      LinearLayout contentLayoutBg = ViewUtils.findViewByIdRecursive(rootView, id);
      if (contentLayoutBg == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      // The root serves as the dialog_layout_bg view, so it is cast instead of looked up, and id
      // keeps the previous value. A root of another type throws ClassCastException here, not the
      // missing-view exception.
      FrameLayout dialogLayoutBg = (FrameLayout) rootView;

      id = R.id.dialog_space_bottom;
      Space dialogSpaceBottom = ViewUtils.findViewByIdRecursive(rootView, id);
      if (dialogSpaceBottom == null) {
        break missingId;
      }

      id = R.id.dialog_space_top;
      Space dialogSpaceTop = ViewUtils.findViewByIdRecursive(rootView, id);
      if (dialogSpaceTop == null) {
        break missingId;
      }

      // The constructor parameter for this view is named dilogImgClose, matching the id spelling
      // rather than the field name.
      id = R.id.dilog_img_close;
      AppCompatImageView dialogImgClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.space_middle;
      View spaceMiddle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (spaceMiddle == null) {
        break missingId;
      }

      id = R.id.space_top;
      View spaceTop = ViewUtils.findViewByIdRecursive(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views. The root is passed twice, once as
      // rootView and once as dialogLayoutBg.
      return new DialogControllerLayoutBinding((FrameLayout) rootView, btnLayout, btnLeft, btnRight,
          contentLayoutBg, dialogContentLayout, dialogLayoutBg, dialogSpaceBottom, dialogSpaceTop,
          dialogImgClose, spaceMiddle, spaceTop);
    }
    // Only a break reaches this line, so id is the first id whose lookup returned null. For
    // example, if btn_left and btn_right are both absent, id is R.id.btn_left, because lookups run
    // in order and stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
