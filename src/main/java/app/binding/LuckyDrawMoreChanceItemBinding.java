/*
 * Binds a lucky-draw task row: an icon, the task text and its hint, a status view, an action text
 * inside its own container, two rounded containers and two plain spacer views. The root
 * ConstraintLayout is exposed twice, privately for getRoot and publicly as rootView, and both hold
 * the object passed to bind. bind resolves the children in a fixed order and fails with the first
 * missing id; inflate only wraps it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class LuckyDrawMoreChanceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppTextView btnTaskHandle;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final LinearLayout llTaskHandle;

  @NonNull
  public final RCRelativeLayout rltContent;

  @NonNull
  public final RCRelativeLayout rltContentItem;

  /**
   * Not looked up by id. bind fills it with the root itself, so callers can reach the root through
   * this public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTaskText;

  @NonNull
  public final TextView tvTaskTextHint;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMargin;

  /**
   * The first parameter feeds rootLayout and the seventh feeds rootView; bind passes the same view
   * for both.
   */
  private LuckyDrawMoreChanceItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppTextView btnTaskHandle, @NonNull ImageView ivTaskIcon,
      @NonNull LinearLayout llTaskHandle, @NonNull RCRelativeLayout rltContent,
      @NonNull RCRelativeLayout rltContentItem, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTaskText,
      @NonNull TextView tvTaskTextHint, @NonNull View viewLine, @NonNull View viewMargin) {
    this.rootLayout = rootView_;
    this.btnTaskHandle = btnTaskHandle;
    this.ivTaskIcon = ivTaskIcon;
    this.llTaskHandle = llTaskHandle;
    this.rltContent = rltContent;
    this.rltContentItem = rltContentItem;
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTaskText = tvTaskText;
    this.tvTaskTextHint = tvTaskTextHint;
    this.viewLine = viewLine;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LuckyDrawMoreChanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyDrawMoreChanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent set to
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_item_lucky_draw_more_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyDrawMoreChanceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_task_handle;
      AppTextView btnTaskHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskHandle == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.ll_task_handle;
      LinearLayout llTaskHandle = ViewBindings.findChildViewById(rootView, id);
      if (llTaskHandle == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RCRelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.rlt_content_item;
      RCRelativeLayout rltContentItem = ViewBindings.findChildViewById(rootView, id);
      if (rltContentItem == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException only after the first five children are found, and a missing earlier
      // child is reported first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_text;
      TextView tvTaskText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskText == null) {
        break missingId;
      }

      id = R.id.tv_task_text_hint;
      TextView tvTaskTextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTextHint == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View because no subtype is needed, so any view type with this id is
      // accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // rootView and rootView_ are the same object here, which gives the constructor one root for
      // both root fields.
      return new LuckyDrawMoreChanceItemBinding((ConstraintLayout) rootView, btnTaskHandle,
          ivTaskIcon, llTaskHandle, rltContent, rltContentItem, rootView_, tvStatus, tvTaskText,
          tvTaskTextHint, viewLine, viewMargin);
    }
    // id is the last value assigned before the break, which is the first of the ten looked-up ids
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
