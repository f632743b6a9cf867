/*
 * Holds typed references to the password field, error text and underline view of an inflated
 * layout rooted in a LinearLayout. Either inflate overload inflates the layout and passes the root
 * to bind, or bind is called on an already inflated view; each child is resolved once, so later
 * code reads fields instead of searching by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.PasswordIconEditText;
import com.brilaria.trade211.R;

public final class IncludeInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordIconEditText etPassword;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final View viewPwdUnderscore;

  private IncludeInputPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordIconEditText etPassword, @NonNull TextView tvErrorInfo,
      @NonNull View viewPwdUnderscore) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.tvErrorInfo = tvErrorInfo;
    this.viewPwdUnderscore = viewPwdUnderscore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Children are checked in field order, so when several are absent only the first is reported:
   * with et_password found and tv_error_info absent, id holds R.id.tv_error_info at the break and
   * the message ends with its resource name, in the form package:id/tv_error_info.
   */
  @NonNull
  public static IncludeInputPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.et_password;
      PasswordIconEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.view_pwd_underscore;
      View viewPwdUnderscore = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdUnderscore == null) {
        break missingId;
      }

      return new IncludeInputPasswordBinding((LinearLayout) rootView, etPassword, tvErrorInfo,
          viewPwdUnderscore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs, while a non-null parent still supplies layout params; a true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.include_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
