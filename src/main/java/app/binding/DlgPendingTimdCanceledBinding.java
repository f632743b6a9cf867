/*
 * Binds the dlg_pending_timd_canceled_layout layout to its two AppButton controls, a LinearLayout
 * content list and the tinted root. inflate passes the fresh tree to bind. bind resolves the three
 * child views, reuses the root as the background view and hands all of them to the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DlgPendingTimdCanceledBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final AppButton cancelButton;

  @NonNull
  public final AppButton submitButton;

  @NonNull
  public final LinearLayout contentList;

  @NonNull
  public final TintLinearLayout dialogBackground;

  private DlgPendingTimdCanceledBinding(@NonNull TintLinearLayout rootView,
      @NonNull AppButton btnCancel, @NonNull AppButton btnSubmit, @NonNull LinearLayout llContentList,
      @NonNull TintLinearLayout zDialogColBg) {
    this.root = rootView;
    this.cancelButton = btnCancel;
    this.submitButton = btnSubmit;
    this.contentList = llContentList;
    this.dialogBackground = zDialogColBg;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlgPendingTimdCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPendingTimdCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can produce fitting layout parameters; the explicit
    // addView attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_pending_timd_canceled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPendingTimdCanceledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // contentList is only located here; nothing in this binding adds rows to it, so its children
      // come from the layout or from callers.
      id = R.id.ll_content_list;
      LinearLayout llContentList = ViewBindings.findChildViewById(rootView, id);
      if (llContentList == null) {
        break missingId;
      }

      // dialogBackground is the root view itself, taken by a cast because
      // ViewBindings.findChildViewById never matches rootView. It and getRoot() return the same
      // object, so styling one styles the other.
      TintLinearLayout zDialogColBg = (TintLinearLayout) rootView;

      return new DlgPendingTimdCanceledBinding((TintLinearLayout) rootView, btnCancel, btnSubmit,
          llContentList, zDialogColBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
