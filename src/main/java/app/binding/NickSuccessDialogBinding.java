/*
 * Wraps a dialog layout whose only bound view is its top-level LinearLayout. bind looks up no
 * children, so it cannot fail on a missing id, and inflate just builds the layout, optionally
 * attaches it, and binds the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilaria.trade211.R;

public final class NickSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private NickSuccessDialogBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NickSuccessDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView, and casting null
    // succeeds, so without this check a null root would yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new NickSuccessDialogBinding((LinearLayout) rootView);
  }

  @NonNull
  public static NickSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NickSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, which bind then casts; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_nick_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
