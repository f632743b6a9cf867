/*
 * Binds one novice-task list item: twelve children looked up by id plus the root ConstraintLayout.
 * inflate produces the item view and passes it to bind, which searches the ids in declaration
 * order and stops at the first null with a NullPointerException naming it. The private rootView
 * returned by getRoot and the public root field are the same object, because bind passes the cast
 * root for both. The constructor only stores references, so only bind guarantees the fields are
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class NoviceTaskListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. In instances built by bind it is the same object as the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView btnTaskHandle;

  @NonNull
  public final ImageView ivHandleIcon;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final LinearLayout llTaskHandle;

  @NonNull
  public final RCRelativeLayout rltContent;

  @NonNull
  public final RCRelativeLayout rltContentItem;

  /**
   * Filled from the constructor parameter named rootView, not from rootView_. bind passes the same
   * ConstraintLayout for both, so the two fields agree.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCountdownReceive;

  @NonNull
  public final AppTextView tvTaskSuperscript;

  @NonNull
  public final TextView tvTaskText;

  @NonNull
  public final TextView tvTaskTextHint;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMargin;

  /**
   * The first parameter fills the private rootView field and the parameter named rootView fills
   * root. Both have the same type, so swapped arguments at a call site would still compile.
   */
  private NoviceTaskListItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppTextView btnTaskHandle, @NonNull ImageView ivHandleIcon,
      @NonNull ImageView ivTaskIcon, @NonNull LinearLayout llTaskHandle,
      @NonNull RCRelativeLayout rltContent, @NonNull RCRelativeLayout rltContentItem,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvCountdownReceive,
      @NonNull AppTextView tvTaskSuperscript, @NonNull TextView tvTaskText,
      @NonNull TextView tvTaskTextHint, @NonNull View viewLine, @NonNull View viewMargin) {
    this.rootView = rootView_;
    this.btnTaskHandle = btnTaskHandle;
    this.ivHandleIcon = ivHandleIcon;
    this.ivTaskIcon = ivTaskIcon;
    this.llTaskHandle = llTaskHandle;
    this.rltContent = rltContent;
    this.rltContentItem = rltContentItem;
    this.root = rootView;
    this.tvCountdownReceive = tvCountdownReceive;
    this.tvTaskSuperscript = tvTaskSuperscript;
    this.tvTaskText = tvTaskText;
    this.tvTaskTextHint = tvTaskTextHint;
    this.viewLine = viewLine;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets the parent's layout
    // params. attachToParent true requires a non-null parent for the addView below.
    @NonNull View root = inflater.inflate(R.layout.adapter_option_trade_novice_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NoviceTaskListItemBinding.bind(root);
  }

  @NonNull
  public static NoviceTaskListItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_task_handle;
      // id is updated before each lookup. For example, with btn_task_handle and iv_handle_icon
      // found but iv_task_icon missing, the message names iv_task_icon and later ids are not
      // searched.
      AppTextView btnTaskHandle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnTaskHandle == null) {
        break missingId;
      }

      id = R.id.iv_handle_icon;
      ImageView ivHandleIcon = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivHandleIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.ll_task_handle;
      LinearLayout llTaskHandle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTaskHandle == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RCRelativeLayout rltContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.rlt_content_item;
      RCRelativeLayout rltContentItem = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltContentItem == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, before tv_countdown_receive is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_countdown_receive;
      TextView tvCountdownReceive = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCountdownReceive == null) {
        break missingId;
      }

      id = R.id.tv_task_superscript;
      AppTextView tvTaskSuperscript = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTaskSuperscript == null) {
        break missingId;
      }

      id = R.id.tv_task_text;
      TextView tvTaskText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTaskText == null) {
        break missingId;
      }

      id = R.id.tv_task_text_hint;
      TextView tvTaskTextHint = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTaskTextHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine and viewMargin are typed as plain View, so any widget type with these ids passes
      // the lookup.
      View viewLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The same root reference goes in twice: first for the private field returned by getRoot,
      // then as root for the public field.
      return new NoviceTaskListItemBinding((ConstraintLayout) rootView, btnTaskHandle, ivHandleIcon,
          ivTaskIcon, llTaskHandle, rltContent, rltContentItem, root, tvCountdownReceive,
          tvTaskSuperscript, tvTaskText, tvTaskTextHint, viewLine, viewMargin);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the exception
    // message is readable rather than numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
