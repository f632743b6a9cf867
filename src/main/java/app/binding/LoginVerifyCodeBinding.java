/*
 * Binds an inflated layout's scroll root and eight descendants to public final fields: a submit
 * button, a clear icon, text views and a verification-code view. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and calls the private constructor only
 * when all are found. The root is exposed twice, through getRoot and as verifyCodeScroll. A
 * missing child ends bind with a NullPointerException naming its id, so every returned field is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.view.VerificationCodeView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code login_verify_code_act.xml}; root is {@link NestedScrollView}.
 */
public final class LoginVerifyCodeBinding implements ViewBinding {

    /**
     * Same object as verifyCodeScroll; kept private and returned by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppButton submitButton;

    @NonNull
    public final AppCompatImageView clearIcon;

    /**
     * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
     * return the same NestedScrollView.
     */
    @NonNull
    public final NestedScrollView verifyCodeScroll;

    @NonNull
    public final TextView errorInfo;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView resend;

    @NonNull
    public final TextView resetPwdTitle;

    @NonNull
    public final TextView switchEmailOrPhone;

    /**
     * Typed as VerificationCodeView, so in bind a view of another class under
     * view_verification_code fails the assignment with ClassCastException.
     */
    @NonNull
    public final VerificationCodeView verificationCodeView;

    /**
     * Private, so instances come only from bind; btnSubmit, ivClear and the tv-prefixed parameters
     * are stored under shorter field names.
     */
    private LoginVerifyCodeBinding(@NonNull NestedScrollView rootView, @NonNull AppButton btnSubmit,
            @NonNull AppCompatImageView ivClear, @NonNull NestedScrollView nsvVerifyCode,
            @NonNull TextView tvErrorInfo, @NonNull TextView tvPhone, @NonNull TextView tvResend,
            @NonNull TextView tvResetPwdTitle, @NonNull TextView tvSwitchEmailOrPhone,
            @NonNull VerificationCodeView viewVerificationCode) {
        this.rootView = rootView;
        this.submitButton = btnSubmit;
        this.clearIcon = ivClear;
        this.verifyCodeScroll = nsvVerifyCode;
        this.errorInfo = tvErrorInfo;
        this.phone = tvPhone;
        this.resend = tvResend;
        this.resetPwdTitle = tvResetPwdTitle;
        this.switchEmailOrPhone = tvSwitchEmailOrPhone;
        this.verificationCodeView = viewVerificationCode;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false and attaches afterwards, so parent only supplies layout params;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.login_verify_code_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginVerifyCodeBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break the message names the first missing view;
        // e.g. with tv_phone absent it names tv_phone, not tv_resend.
        int id;
        missingId: {
            id = R.id.btn_submit;
            AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }
            // The root is reused instead of looked up, since findChildViewById searches only below
            // rootView. This cast runs before the later lookups, so a root of another type throws
            // ClassCastException even if tv_error_info or later ids are also missing.
            NestedScrollView verifyCodeScroll = (NestedScrollView) rootView;
            id = R.id.tv_error_info;
            TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorInfo == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.tv_resend;
            TextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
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
            id = R.id.view_verification_code;
            VerificationCodeView viewVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (viewVerificationCode == null) {
                break missingId;
            }
            // The second cast is of the same object already cast above and cannot fail once that
            // one succeeded.
            return new LoginVerifyCodeBinding((NestedScrollView) rootView, btnSubmit, ivClear, verifyCodeScroll,
                    tvErrorInfo, tvPhone, tvResend, tvResetPwdTitle, tvSwitchEmailOrPhone, viewVerificationCode);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
