/*
 * Binds the dialog_item_lucky_draw_get_chance layout to six required child views and its
 * LinearLayout root. The root is exposed both through getRoot and through a public field. inflate
 * creates the tree and passes its root to bind. bind resolves each ID in order and throws
 * NullPointerException naming the first one missing, so a returned binding has every field
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class DialogItemLuckyDrawGetChanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTaskHandle;

  @NonNull
  public final LinearLayout rltContent;

  /**
   * Assigned from a cast of the root in bind, not from a lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final AppTextView tvHaveUsed;

  @NonNull
  public final TextView tvTaskText;

  @NonNull
  public final TextView tvTaskTextHint;

  /**
   * A plain View, so bind applies no cast and any view type under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private DialogItemLuckyDrawGetChanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTaskHandle, @NonNull LinearLayout rltContent,
      @NonNull LinearLayout rootView_, @NonNull AppTextView tvHaveUsed,
      @NonNull TextView tvTaskText, @NonNull TextView tvTaskTextHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llTaskHandle = llTaskHandle;
    this.rltContent = rltContent;
    this.rootView_ = rootView_;
    this.tvHaveUsed = tvHaveUsed;
    this.tvTaskText = tvTaskText;
    this.tvTaskTextHint = tvTaskTextHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemLuckyDrawGetChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params. The inflater is told not to attach, so it returns the
   * layout root that bind expects. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogItemLuckyDrawGetChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_item_lucky_draw_get_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemLuckyDrawGetChanceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records the missing ID and breaks out to the throw. Only the first missing
    // view is reported, and the later lookups are skipped.
    missingId: {
      LinearLayout llTaskHandle = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.ll_task_handle);
      if (llTaskHandle == null) {
        id = R.id.ll_task_handle;
        break missingId;
      }

      LinearLayout rltContent = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.rlt_content);
      if (rltContent == null) {
        id = R.id.rlt_content;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after ll_task_handle and
      // rlt_content have been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      AppTextView tvHaveUsed = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_have_used);
      if (tvHaveUsed == null) {
        id = R.id.tv_have_used;
        break missingId;
      }

      TextView tvTaskText = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_task_text);
      if (tvTaskText == null) {
        id = R.id.tv_task_text;
        break missingId;
      }

      TextView tvTaskTextHint = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_task_text_hint);
      if (tvTaskTextHint == null) {
        id = R.id.tv_task_text_hint;
        break missingId;
      }

      View viewLine = ViewUtils.findViewByIdRecursive(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      // The root is cast again for getRoot's field, so it and rootView_ are the same view.
      return new DialogItemLuckyDrawGetChanceBinding((LinearLayout) rootView, llTaskHandle,
          rltContent, rootView_, tvHaveUsed, tvTaskText, tvTaskTextHint, viewLine);
    }
    // Converts the numeric ID into its resource name for the message. For example, a missing
    // tv_have_used produces a name ending in id/tv_have_used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
