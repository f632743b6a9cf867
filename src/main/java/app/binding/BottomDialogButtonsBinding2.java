/*
 * Binds the two buttons of a bottom dialog button row, either by inflating the layout straight
 * into a caller's parent or by looking the buttons up under an existing view. Both paths end in
 * bind, which throws if either button is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

import java.util.Objects;

public final class BottomDialogButtonsBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnCommit;

  private BottomDialogButtonsBinding2(@NonNull View rootView, @NonNull AppButton btnCancel,
      @NonNull AppButton btnCommit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogButtonsBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated directly into parent, so parent itself becomes the binding's root and
    // the buttons are found among its children. A null parent is rejected up front because there
    // would be nothing to attach to or search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_dlg_color25304f_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomDialogButtonsBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left early, id
    // still holds the ID of the missing button.
    missingId: {
      id = R.id.btn_cancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      AppButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      return new BottomDialogButtonsBinding2(rootView, btnCancel, btnCommit);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception names the
    // missing button instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
