/*
 * Binds the password reset layout, whose root is a NestedScrollView, to its submit button,
 * password field, error text views and related views. inflate builds the tree and passes it to
 * bind, which looks up twelve child IDs in a fixed order and builds the holder. If any ID is
 * absent, bind throws a NullPointerException naming the first missing ID. The scroll view is
 * exposed twice, through getRoot and through nsvResetPwd, and both refer to the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.PasswordIconEditText;
import com.brilaria.trade211.R;

public final class LoginResetPwdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final PasswordIconEditText etPassword;

  @NonNull
  public final LinearLayout llErrorContent;

  /**
   * Typed as RelativeLayout; the lookup in bind is generic, so a view of another class at
   * ll_psd_error fails with a ClassCastException at that assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout llPsdError;

  /**
   * Same object as root, because bind takes it from the root view itself rather than by ID lookup.
   */
  @NonNull
  public final NestedScrollView nsvResetPwd;

  @NonNull
  public final TextView tvEmailErrorInfo;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final AppTextView tvErrorTitle;

  @NonNull
  public final TextView tvPhoneCodeErrorInfo;

  @NonNull
  public final TextView tvPhoneErrorInfo;

  @NonNull
  public final TextView tvResetPwdTitle;

  @NonNull
  public final TextView tvSwitchEmailOrPhone;

  /**
   * Held as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewPwdUnderscore;

  /**
   * Parameters follow the field order; bind passes the root twice, once as rootView and once as
   * nsvResetPwd.
   */
  private LoginResetPwdBinding(@NonNull NestedScrollView rootView, @NonNull AppButton btnSubmit,
      @NonNull PasswordIconEditText etPassword, @NonNull LinearLayout llErrorContent,
      @NonNull RelativeLayout llPsdError, @NonNull NestedScrollView nsvResetPwd,
      @NonNull TextView tvEmailErrorInfo, @NonNull TextView tvErrorInfo,
      @NonNull AppTextView tvErrorTitle, @NonNull TextView tvPhoneCodeErrorInfo,
      @NonNull TextView tvPhoneErrorInfo, @NonNull TextView tvResetPwdTitle,
      @NonNull TextView tvSwitchEmailOrPhone, @NonNull View viewPwdUnderscore) {
    this.root = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.llErrorContent = llErrorContent;
    this.llPsdError = llPsdError;
    this.nsvResetPwd = nsvResetPwd;
    this.tvEmailErrorInfo = tvEmailErrorInfo;
    this.tvErrorInfo = tvErrorInfo;
    this.tvErrorTitle = tvErrorTitle;
    this.tvPhoneCodeErrorInfo = tvPhoneCodeErrorInfo;
    this.tvPhoneErrorInfo = tvPhoneErrorInfo;
    this.tvResetPwdTitle = tvResetPwdTitle;
    this.tvSwitchEmailOrPhone = tvSwitchEmailOrPhone;
    this.viewPwdUnderscore = viewPwdUnderscore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LoginResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout's own
    // root for bind; the addView call then does the attaching.
    View root = inflater.inflate(R.layout.login_reset_pwd_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginResetPwdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this labeled block, id
    // still holds the ID just searched, and the code after the block turns it into the error
    // message.
    missingId: {
      id = R.id.btn_submit;
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordIconEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_error_content;
      LinearLayout llErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (llErrorContent == null) {
        break missingId;
      }

      id = R.id.ll_psd_error;
      RelativeLayout llPsdError = ViewBindings.findChildViewById(rootView, id);
      if (llPsdError == null) {
        break missingId;
      }

      // No lookup and no change to id here: the scroll view is the root itself, and
      // findChildViewById searches only beneath the root, so it could not find it by ID.
      NestedScrollView nsvResetPwd = (NestedScrollView) rootView;

      id = R.id.tv_email_error_info;
      TextView tvEmailErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      AppTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_error_info;
      TextView tvPhoneCodeErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCodeErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_error_info;
      TextView tvPhoneErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd_title;
      TextView tvResetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_email_or_phone;
      TextView tvSwitchEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.view_pwd_underscore;
      View viewPwdUnderscore = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdUnderscore == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so this argument and nsvResetPwd are the
      // same reference.
      return new LoginResetPwdBinding((NestedScrollView) rootView, btnSubmit, etPassword,
          llErrorContent, llPsdError, nsvResetPwd, tvEmailErrorInfo, tvErrorInfo, tvErrorTitle,
          tvPhoneCodeErrorInfo, tvPhoneErrorInfo, tvResetPwdTitle, tvSwitchEmailOrPhone,
          viewPwdUnderscore);
    }
    // Reached only through a break; if tv_error_title were missing, for example, the message would
    // end in id/tv_error_title after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
