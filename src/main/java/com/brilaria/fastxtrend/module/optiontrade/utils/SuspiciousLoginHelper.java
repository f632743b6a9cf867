/*
 * Watches the suspicious-login LiveData of OptionTradeViewModel5 and shows a warning dialog when a
 * successful response asks for it. The constructor gets the view model scoped to the given
 * activity and observes it with that activity as lifecycle owner, so results arrive only while it
 * is started. handleResult casts the data to TypeDesc and, when isShow() is true, shows the popup
 * on the current top activity, which may differ from the observing one. clearData forwards to the
 * view model.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailVerticalAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.TypeDesc;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel5;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import androidx.lifecycle.ViewModelProviders;

/**
 * Description:可疑登录提示
 */

public final class SuspiciousLoginHelper {
    public static final String TAG = "x1";
    private BaseActivity activity;
    private OptionTradeViewModel5 viewModel;

    public SuspiciousLoginHelper(BaseActivity activity) {
        this.activity = activity;
        observeData();
    }


    private void observeData() {
        viewModel = ViewModelProviders.of(activity).get(OptionTradeViewModel5.class);
        viewModel.getSuspiciousData().observe(activity, this::handleResult);
    }


    /**
     * A failed response or null data shows nothing; otherwise the data is assumed to be a
     * TypeDesc.
     */
    private void handleResult(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            TypeDesc data = (TypeDesc) response.getData();
            if (data.isShow()) {
                showSuspiciousPopup(data,BaseActivity.getTopActivity());
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void showSuspiciousPopup(final TypeDesc typeDesc, final Activity activity) {
        // getTopActivity can give null here, and then nothing is shown or tracked.
        if (activity == null){
            return;
        }
        // Reapplies the app language to the target activity before any string is read, so the
        // button labels come out in the current locale.
        LanguageUtils.applyLanguage(activity.getBaseContext());
        LanguageConfig.updateLocale(activity);
        String content = typeDesc.getDesc();
        // For any type other than 1, both button labels stay empty strings; only type 1 gets
        // labels and the email redirect.
        String ok = "";
        String action = "";
        int type = typeDesc.getType();
        if (type == 1) {
            ok = activity.getString(R.string.s2_20);
            action = activity.getString(R.string.s3_87);
        }
        EventTracker.track(activity, "suspicious_popup_show");
        // Portrait uses showTitleContentCloseDialog and AddEmailVerticalAct. Any other requested
        // orientation, including unspecified, uses the Lr dialog and AddEmailLandscapeAct.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            DialogToastUtils.showTitleContentCloseDialog(activity, false, content, "", action, ok, new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object result) {
                    if (typeDesc.getType() == 1) {
                        EventTracker.track(activity, "suspicious_popup_link");
                        // 未设置或未激活邮箱时去绑定邮箱
                        UserInfo user = UserDao.getInstance().getCurrentUser();
                        // An emailActive value other than 1, such as 0, counts as inactive. The
                        // current email, possibly empty, is passed along to prefill the screen.
                        if (TextUtils.isEmpty(user.getEmail()) || user.getEmailActive() != 1) {
                            AddEmailVerticalAct.startWithEmail(activity, user.getEmail(), AddEmailAct.emailSuspiciousPopup);
                        }
                    }
                }

                @Override
                public void onCancel() {
                    // Cancel only tracks an event and changes nothing else.
                    EventTracker.track(activity, "suspicious_popup_ok");
                }
            }).show();
        } else {
            DialogToastUtils.showTitleContentCloseLrDialog(activity, false, content, "", action, ok, new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object result) {
                    if (typeDesc.getType() == 1) {
                        EventTracker.track(activity, "suspicious_popup_link");
                        // 未设置或未激活邮箱时去绑定邮箱
                        UserInfo user = UserDao.getInstance().getCurrentUser();
                        if (TextUtils.isEmpty(user.getEmail()) || user.getEmailActive() != 1) {
                            AddEmailLandscapeAct.startWithEmail(activity, user.getEmail(), AddEmailAct.emailSuspiciousPopup);
                        }
                    }
                }

                @Override
                public void onCancel() {
                    EventTracker.track(activity, "suspicious_popup_ok");
                }
            }).show();
        }
    }


    /**
     * Delegates to OptionTradeViewModel5.clearData, and does nothing if no view model has been
     * obtained.
     */
    public void clearData() {
        if (viewModel != null) {
            viewModel.clearData();
        }
    }

}
