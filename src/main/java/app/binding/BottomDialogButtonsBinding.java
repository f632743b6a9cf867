/*
 * Wraps the bottom dialog's button row in typed references. inflateInto adds the layout's views
 * directly into a parent supplied by the caller and then binds against that parent. bind on its
 * own works on any view tree that already holds the three IDs. A missing view stops binding with
 * an exception that names its resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

import java.util.Objects;

public final class BottomDialogButtonsBinding implements ViewBinding {
  /**
   * Holds the view given to bind. Through inflateInto this is the caller's parent, not a top view
   * of the inflated layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final AppButton cancelButton;

  @NonNull
  public final AppButton commitButton;

  @NonNull
  public final RCRelativeLayout cancelLayout;

  private BottomDialogButtonsBinding(@NonNull View rootView, @NonNull AppButton btnCancel,
      @NonNull AppButton btnCommit, @NonNull RCRelativeLayout rltCancel) {
    this.root = rootView;
    this.cancelButton = btnCancel;
    this.commitButton = btnCommit;
    this.cancelLayout = rltCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BottomDialogButtonsBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the views are later searched from parent itself, not from
    // what inflate returns. A null parent therefore fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so its return value is not
    // needed.
    inflater.inflate(R.layout.include_dlg_bottom3, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomDialogButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Views are
    // checked in the order cancel button, commit button, cancel layout.
    missingId: {
      id = R.id.btn_cancel;
      AppButton btnCancel = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      AppButton btnCommit = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.rlt_cancel;
      RCRelativeLayout rltCancel = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltCancel == null) {
        break missingId;
      }

      return new BottomDialogButtonsBinding(rootView, btnCancel, btnCommit, rltCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
