/*
 * Wraps the password_edittext_eye layout, a RelativeLayout root whose DeleteIconEditText and
 * ImageView are exposed as password and eyeIcon. inflate builds the tree and hands it to bind.
 * bind finds both children by id and throws a NullPointerException naming whichever is missing
 * first; otherwise it returns an instance holding both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.trade211.R;

public final class PasswordEyeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final DeleteIconEditText password;

  @NonNull
  public final ImageView eyeIcon;

  private PasswordEyeBinding(@NonNull RelativeLayout rootView, @NonNull DeleteIconEditText etEyePassword,
      @NonNull ImageView ivEyeIcon) {
    this.root = rootView;
    this.password = etEyePassword;
    this.eyeIcon = ivEyeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PasswordEyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.password_edittext_eye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordEyeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.et_eye_password;
      DeleteIconEditText etEyePassword = ViewBindings.findChildViewById(rootView, id);
      if (etEyePassword == null) {
        break missingId;
      }

      id = R.id.iv_eye_icon;
      ImageView ivEyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeIcon == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new PasswordEyeBinding((RelativeLayout) rootView, etEyePassword, ivEyeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
