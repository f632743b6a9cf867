/*
 * Binds the login_bind_mobile_act layout to typed fields. Its NestedScrollView root is exposed
 * through getRoot and also through the nsvVerifyCode field. bind first finds the btn_submit
 * AppButton, then takes the root as nsvVerifyCode, then finds four text views by id, throwing on
 * the first id that is missing. The inflate overloads only inflate the layout, optionally attach
 * it, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class LoginBindMobileActBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppButton btnSubmit;

    /**
     * nsvVerifyCode and rootView are the same object; bind fills both from the layout's root
     * rather than from a child lookup.
     */
    @NonNull
    public final NestedScrollView nsvVerifyCode;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvErrorInfo;

    @NonNull
    public final TextView tvResetPwdTitle;

    @NonNull
    public final TextView tvSwitchEmailOrPhone;

    /**
     * The constructor is private, so every instance comes from bind with all six views present.
     */
    private LoginBindMobileActBinding(@NonNull NestedScrollView rootView,
            @NonNull AppButton btnSubmit, @NonNull NestedScrollView nsvVerifyCode,
            @NonNull TextView tvDesc, @NonNull TextView tvErrorInfo,
            @NonNull TextView tvResetPwdTitle, @NonNull TextView tvSwitchEmailOrPhone) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.nsvVerifyCode = nsvVerifyCode;
        this.tvDesc = tvDesc;
        this.tvErrorInfo = tvErrorInfo;
        this.tvResetPwdTitle = tvResetPwdTitle;
        this.tvSwitchEmailOrPhone = tvSwitchEmailOrPhone;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBindMobileActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBindMobileActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives parent-based layout parameters while
        // keeping root as the layout's own root for bind. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.login_bind_mobile_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBindMobileActBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btn_submit is checked before the root is cast. If the root is not a NestedScrollView
            // and btn_submit is also missing, the missing id is reported rather than a cast
            // failure.
            id = R.id.btn_submit;
            AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The root view itself serves as nsv_verify_code.
            NestedScrollView nsvVerifyCode = (NestedScrollView) rootView;

            // The text views are checked in the order tv_desc, tv_error_info, tv_reset_pwd_title,
            // tv_switch_email_or_phone. With tv_desc and tv_error_info both absent, only tv_desc
            // is named.
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_error_info;
            TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorInfo == null) {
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

            // rootView is cast again here; it refers to the same object already held as
            // nsvVerifyCode, so both root fields point to one view.
            return new LoginBindMobileActBinding((NestedScrollView) rootView, btnSubmit,
                    nsvVerifyCode, tvDesc, tvErrorInfo, tvResetPwdTitle, tvSwitchEmailOrPhone);
        }
        // This line is reached only after a break. The id left by the failed step becomes its
        // resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
