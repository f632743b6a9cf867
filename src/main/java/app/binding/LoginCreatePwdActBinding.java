/*
 * Binds the login_create_pwd_act layout, whose root is a NestedScrollView, to eight typed fields:
 * a submit button, a password field, an error container with its title and info texts, a title
 * text, an underscore view and the scroll root itself. inflate inflates and delegates to bind;
 * bind resolves every id in order and throws a NullPointerException naming the first one that is
 * absent. Callers hold the result and reach the tree through its fields or getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.view.PasswordIconEditText;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class LoginCreatePwdActBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppButton submitButton;

  @NonNull
  public final PasswordIconEditText passwordInput;

  @NonNull
  public final LinearLayout errorContent;

  /**
   * Same instance as the root returned by getRoot; bind assigns it from a cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final NestedScrollView loginScrollView;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView resetPwdTitle;

  @NonNull
  public final View pwdUnderscore;

  private LoginCreatePwdActBinding(@NonNull NestedScrollView rootView, @NonNull AppButton btnSubmit,
      @NonNull PasswordIconEditText etPassword, @NonNull LinearLayout llErrorContent,
      @NonNull NestedScrollView nsvLogin, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvResetPwdTitle, @NonNull View pwdUnderscore) {
    this.rootView = rootView;
    this.submitButton = btnSubmit;
    this.passwordInput = etPassword;
    this.errorContent = llErrorContent;
    this.loginScrollView = nsvLogin;
    this.errorInfo = tvErrorInfo;
    this.errorTitle = tvErrorTitle;
    this.resetPwdTitle = tvResetPwdTitle;
    this.pwdUnderscore = pwdUnderscore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCreatePwdActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCreatePwdActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.login_create_pwd_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCreatePwdActBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Lookups run in a fixed order and the first null wins: if both et_password and tv_error_title
    // were missing, only et_password would be reported, because the block is left at that step.
    missingId: {
      id = R.id.btn_submit;
      AppButton submitButton = ViewUtils.findViewByIdRecursive(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordIconEditText passwordInput = ViewUtils.findViewByIdRecursive(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ll_error_content;
      LinearLayout errorContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException here before
      // any later id is checked, so that failure does not go through the missing-view message.
      NestedScrollView loginScrollView = (NestedScrollView) rootView;

      id = R.id.tv_error_info;
      TextView errorInfo = ViewUtils.findViewByIdRecursive(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView errorTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd_title;
      TextView resetPwdTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (resetPwdTitle == null) {
        break missingId;
      }

      id = R.id.view_pwd_underscore;
      View pwdUnderscore = ViewUtils.findViewByIdRecursive(rootView, id);
      if (pwdUnderscore == null) {
        break missingId;
      }

      return new LoginCreatePwdActBinding((NestedScrollView) rootView, submitButton, passwordInput,
          errorContent, loginScrollView, errorInfo, errorTitle, resetPwdTitle, pwdUnderscore);
    }
    // getResourceName yields a name of the form package:id/entry for the id left from the failed
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
