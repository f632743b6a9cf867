package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.dialog.BaseDialog;
import com.brilaria.trade211.R;

import app.binding.DialogLastLoginTypeBinding;

/**
 * The login screen's reminder of the last third-party sign-in (Google, Apple or Facebook): it names
 * the method and the account, and its login button runs that method's own button on the screen.
 * "Other method" and the close icon just dismiss it.
 */
public final class LastRecordHelper {
    /** The login types of LoginActivity (LOGIN_TYPE_GOOGLE, _APPLE, _FACEBOOK) this reminder names. */
    private static final int TYPE_GOOGLE = 1;
    private static final int TYPE_APPLE = 2;
    private static final int TYPE_FACEBOOK = 3;

    private final Activity activity;
    private final int lastType;
    private final String lastAccount;

    public LastRecordHelper(Activity activity, int lastType, String lastAccount) {
        this.activity = activity;
        this.lastType = lastType;
        this.lastAccount = lastAccount;
    }

    /** Shows the reminder; dismissListener (may be null) runs when it closes. */
    public void show(DialogInterface.OnDismissListener dismissListener) {
        final int buttonId;
        final String method;
        if (lastType == TYPE_GOOGLE) {
            buttonId = R.id.tv_login_google;
            method = "Google";
        } else if (lastType == TYPE_APPLE) {
            buttonId = R.id.tv_login_apple;
            method = "Apple";
        } else if (lastType == TYPE_FACEBOOK) {
            buttonId = R.id.tv_login_facebook;
            method = "Facebook";
        } else {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final BaseDialog dialog = new BaseDialog(activity, 0, BaseDialog.TYPE_CENTER_DIM);
        DialogLastLoginTypeBinding binding = DialogLastLoginTypeBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        if (lastType == TYPE_FACEBOOK) {
            binding.ivLoginType.setImageResource(R.mipmap.shar_facebook_icon);
        } else {
            binding.ivLoginType.setVisibility(View.GONE);
        }
        String account = lastAccount == null || lastAccount.isEmpty() ? "" : " (" + lastAccount + ")";
        binding.tvLoginType.setText(activity.getString(R.string.me_last_login_type, method) + account);
        binding.tvLogin.setText(activity.getString(R.string.me_last_login_button, method));
        binding.tvLogin.setOnClickListener(v -> {
            dialog.dismiss();
            View button = activity.findViewById(buttonId);
            if (button != null) {
                button.performClick();
            }
            EventTracker.track(activity, "last_record_float_login");
        });
        binding.tvOtherMethod.setText(R.string.me_last_login_other);
        binding.ivClose.setImageResource(R.mipmap.icon_close_sign_in_remind);
        binding.tvOtherMethod.setOnClickListener(v -> {
            dialog.dismiss();
            EventTracker.track(activity, "last_record_float_other");
        });
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }
}
