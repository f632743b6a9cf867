/*
 * Binds the item_fv_file_state_layout view tree to typed fields: a RelativeLayout root holding an
 * icon, three FvUploadImageView slots with their container, title and subtitle texts, and three
 * line or bottom views. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child in turn, stops at the first one missing and throws with that view's resource
 * name. A successful bind calls the private constructor with every view, so fields are never null
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.module.profile.view.FvUploadImageView;
import com.brilaria.trade211.R;

public final class FvFileStateBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it as a RelativeLayout, which the cast in bind
   * requires the layout's top view to be.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView stateIcon;

  /**
   * The three status images are separate views with their own IDs, each found and checked on its
   * own, so dropping any one of them from the layout makes bind throw even if the other two are
   * present.
   */
  @NonNull
  public final FvUploadImageView statusImage1;

  @NonNull
  public final FvUploadImageView statusImage2;

  @NonNull
  public final FvUploadImageView statusImage3;

  @NonNull
  public final LinearLayout statusImageLayout;

  @NonNull
  public final TextView stateSubtitleText;

  @NonNull
  public final TextView stateTitleText;

  /**
   * Declared as plain View, so no particular widget class is expected under view_fv_state_bottom,
   * unlike the two line views below, which are declared as ImageView.
   */
  @NonNull
  public final View stateBottomView;

  @NonNull
  public final ImageView stateLineView;

  @NonNull
  public final ImageView stateLineTopView;

  /**
   * Argument order alone matches views to fields; two parameters of the same type swapped in the
   * call from bind would still compile but would bind, for example, the title text to the subtitle
   * field.
   */
  private FvFileStateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFvStateComp,
      @NonNull FvUploadImageView ivStatusImg1, @NonNull FvUploadImageView ivStatusImg2,
      @NonNull FvUploadImageView ivStatusImg3, @NonNull LinearLayout llStatusImgLayout,
      @NonNull TextView tvFvStateSubtitle, @NonNull TextView tvFvStateTitle,
      @NonNull View viewFvStateBottom, @NonNull ImageView viewFvStateLine,
      @NonNull ImageView viewFvStateLineTop) {
    this.root = rootView;
    this.stateIcon = ivFvStateComp;
    this.statusImage1 = ivStatusImg1;
    this.statusImage2 = ivStatusImg2;
    this.statusImage3 = ivStatusImg3;
    this.statusImageLayout = llStatusImgLayout;
    this.stateSubtitleText = tvFvStateSubtitle;
    this.stateTitleText = tvFvStateTitle;
    this.stateBottomView = viewFvStateBottom;
    this.stateLineView = viewFvStateLine;
    this.stateLineTopView = viewFvStateLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FvFileStateBinding bind(@NonNull View rootView) {
    // Each missing view records its ID and leaves the block, so the error can name it.
    int id;
    // Checks run in declaration order and the first absence wins; with both iv_status_img_2 and
    // iv_status_img_3 missing, the message names only iv_status_img_2, and the fix must be
    // repeated to reveal the next one.
    missingId: {
      ImageView stateIcon = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_fv_state_comp);
      if (stateIcon == null) {
        id = R.id.iv_fv_state_comp;
        break missingId;
      }

      FvUploadImageView statusImage1 = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_status_img_1);
      if (statusImage1 == null) {
        id = R.id.iv_status_img_1;
        break missingId;
      }

      FvUploadImageView statusImage2 = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_status_img_2);
      if (statusImage2 == null) {
        id = R.id.iv_status_img_2;
        break missingId;
      }

      FvUploadImageView statusImage3 = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_status_img_3);
      if (statusImage3 == null) {
        id = R.id.iv_status_img_3;
        break missingId;
      }

      LinearLayout statusImageLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_status_img_layout);
      if (statusImageLayout == null) {
        id = R.id.ll_status_img_layout;
        break missingId;
      }

      TextView stateSubtitleText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_fv_state_subtitle);
      if (stateSubtitleText == null) {
        id = R.id.tv_fv_state_subtitle;
        break missingId;
      }

      TextView stateTitleText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_fv_state_title);
      if (stateTitleText == null) {
        id = R.id.tv_fv_state_title;
        break missingId;
      }

      View stateBottomView = ViewUtils.findViewByIdRecursive(rootView, R.id.view_fv_state_bottom);
      if (stateBottomView == null) {
        id = R.id.view_fv_state_bottom;
        break missingId;
      }

      ImageView stateLineView = ViewUtils.findViewByIdRecursive(rootView, R.id.view_fv_state_line);
      if (stateLineView == null) {
        id = R.id.view_fv_state_line;
        break missingId;
      }

      ImageView stateLineTopView = ViewUtils.findViewByIdRecursive(rootView, R.id.view_fv_state_line_top);
      if (stateLineTopView == null) {
        id = R.id.view_fv_state_line_top;
        break missingId;
      }

      // Only reachable when all ten lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FvFileStateBinding((RelativeLayout) rootView, stateIcon, statusImage1,
          statusImage2, statusImage3, statusImageLayout, stateSubtitleText, stateTitleText,
          stateBottomView, stateLineView, stateLineTopView);
    }
    // Converts the stored integer ID into its full resource name for the message, e.g.
    // "<package>:id/tv_fv_state_title" when the title text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FvFileStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container, and the returned root is detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FvFileStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the call returns the layout's own
    // root, which bind needs, while still taking layout params from the parent.
    View root = inflater.inflate(R.layout.item_fv_file_state_layout, parent, false);
    // A true flag calls addView on parent, so it must be paired with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a failed lookup leaves the inflated root already added to the
    // parent.
    return bind(root);
  }
}
