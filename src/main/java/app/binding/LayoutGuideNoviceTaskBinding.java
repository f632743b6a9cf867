/*
 * Inflates the novice task guide layout, or wraps an existing hierarchy, then resolves six child
 * views and also exposes the root under a seventh public field. Both inflate overloads pass into
 * bind, which does every lookup and returns a holder whose references never change. A missing id
 * ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class LayoutGuideNoviceTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final ImageView ivTaskClose;

  /**
   * The same object as rootView: bind takes it from the root with a cast, since findChildViewById
   * searches only the root's descendants and would not find the root's own id.
   */
  @NonNull
  public final RelativeLayout noviceTaskView;

  @NonNull
  public final RelativeLayout rltOval;

  @NonNull
  public final RelativeLayout rltOvalView;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTaskDesc;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private LayoutGuideNoviceTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOval,
      @NonNull ImageView ivTaskClose, @NonNull RelativeLayout noviceTaskView,
      @NonNull RelativeLayout rltOval, @NonNull RelativeLayout rltOvalView,
      @NonNull TextView tvLine, @NonNull TextView tvTaskDesc) {
    this.rootView = rootView;
    this.ivOval = ivOval;
    this.ivTaskClose = ivTaskClose;
    this.noviceTaskView = noviceTaskView;
    this.rltOval = rltOval;
    this.rltOvalView = rltOvalView;
    this.tvLine = tvLine;
    this.tvTaskDesc = tvTaskDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideNoviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideNoviceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root instead of the
    // parent; attaching then happens explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_novice_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideNoviceTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.iv_task_close;
      ImageView ivTaskClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskClose == null) {
        break missingId;
      }

      // The root view itself is the novice task view
      RelativeLayout noviceTaskView = (RelativeLayout) rootView;

      id = R.id.rlt_oval;
      RelativeLayout rltOval = ViewBindings.findChildViewById(rootView, id);
      if (rltOval == null) {
        break missingId;
      }

      id = R.id.rlt_oval_view;
      RelativeLayout rltOvalView = ViewBindings.findChildViewById(rootView, id);
      if (rltOvalView == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as noviceTaskView, so both fields
      // refer to one RelativeLayout.
      return new LayoutGuideNoviceTaskBinding((RelativeLayout) rootView, ivOval, ivTaskClose,
          noviceTaskView, rltOval, rltOvalView, tvLine, tvTaskDesc);
    }
    // Resolves the failing id to its resource name so the message identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
