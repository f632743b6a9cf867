/*
 * Binds the include_dlg_single_bottom layout by inflating it straight into a caller-supplied
 * parent, which then becomes the binding's root. Only btn_commit is required, and it is looked up
 * under that parent.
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

public final class SingleBottomDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppButton btnCommit;

  private SingleBottomDialogBinding(@NonNull View rootView, @NonNull AppButton btnCommit) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is added into it and it doubles as the root. A
    // null parent fails here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. Its return value is unused
    // because bind works on parent directly.
    inflater.inflate(R.layout.include_dlg_single_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_commit;
      AppButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // No cast is made, so any container holding btn_commit can back this binding.
      return new SingleBottomDialogBinding(rootView, btnCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
