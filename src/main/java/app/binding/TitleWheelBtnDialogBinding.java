/*
 * Binds the views of a titled dialog layout to typed fields: cancel and submit buttons, a button
 * row, a content list container and a title. inflate builds the tree from the layout, and bind
 * looks up five children by id in order, throwing a NullPointerException that names the first one
 * missing. Once all are found, the root is cast to RelativeLayout and stored for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class TitleWheelBtnDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llContentList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after all five lookups succeed.
   */
  private TitleWheelBtnDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButton btnCancel, @NonNull AppButton btnSubmit, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llContentList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.llBtn = llBtn;
    this.llContentList = llContentList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleWheelBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleWheelBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, if given, only sets the root's layout params before the
    // optional addView.
    View root = inflater.inflate(R.layout.dlg_title_wheel_btn_2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleWheelBtnDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported when several are missing: with both
    // btn_submit and tv_title absent, only btn_submit is named, because id still holds it at the
    // break.
    missingId: {
      id = R.id.btn_cancel;
      AppButton btnCancel = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppButton btnSubmit = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_content_list;
      LinearLayout llContentList = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llContentList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of another type throws a ClassCastException
      // here rather than a missing-view error.
      return new TitleWheelBtnDialogBinding((RelativeLayout) rootView, btnCancel, btnSubmit, llBtn,
          llContentList, tvTitle);
    }
    // Resolves the failing numeric id to its resource name for the exception message; an id
    // unknown to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
