/*
 * Binds the views of a lucky-draw history item layout to typed fields. inflate turns the layout
 * into a view tree and passes its root to bind. bind looks up nine child views by id in a fixed
 * order and throws a NullPointerException naming the first one missing. rootLayout is not looked
 * up: it is the root itself, so it and getRoot refer to the same view. Every field is non-null
 * once an instance exists.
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

public final class LuckyDrawHisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView btnTaskHandle;

  @NonNull
  public final AppTextView btnTaskView;

  @NonNull
  public final LinearLayout llTaskHandle;

  @NonNull
  public final LinearLayout rltContent;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCountDownData;

  @NonNull
  public final AppTextView tvHaveUsed;

  @NonNull
  public final TextView tvTaskText;

  @NonNull
  public final TextView tvTaskTextHint;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, and it supplies the root twice, once as rootView and once as
   * rootLayout.
   */
  private LuckyDrawHisItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppTextView btnTaskHandle, @NonNull AppTextView btnTaskView,
      @NonNull LinearLayout llTaskHandle, @NonNull LinearLayout rltContent,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvCountDownData,
      @NonNull AppTextView tvHaveUsed, @NonNull TextView tvTaskText,
      @NonNull TextView tvTaskTextHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnTaskHandle = btnTaskHandle;
    this.btnTaskView = btnTaskView;
    this.llTaskHandle = llTaskHandle;
    this.rltContent = rltContent;
    this.rootLayout = rootLayout;
    this.tvCountDownData = tvCountDownData;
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
  public static LuckyDrawHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyDrawHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the attach below stays under this method's control; a
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_item_lucky_draw_his, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyDrawHisItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the view
    // that was not found.
    missingId: {
      id = R.id.btn_task_handle;
      AppTextView btnTaskHandle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnTaskHandle == null) {
        break missingId;
      }

      id = R.id.btn_task_view;
      AppTextView btnTaskView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnTaskView == null) {
        break missingId;
      }

      id = R.id.ll_task_handle;
      LinearLayout llTaskHandle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTaskHandle == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      LinearLayout rltContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      // The cast sits mid-sequence. A root that is not a LinearLayout throws a ClassCastException
      // here, before tv_count_down_data and the later views are checked, and the missing-view
      // message is never reached.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_count_down_data;
      TextView tvCountDownData = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCountDownData == null) {
        break missingId;
      }

      id = R.id.tv_have_used;
      AppTextView tvHaveUsed = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvHaveUsed == null) {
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
      View viewLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LuckyDrawHisItemBinding((LinearLayout) rootView, btnTaskHandle, btnTaskView,
          llTaskHandle, rltContent, rootLayout, tvCountDownData, tvHaveUsed, tvTaskText,
          tvTaskTextHint, viewLine);
    }
    // Resolves the numeric id to its resource name for the message; an id with no name makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
