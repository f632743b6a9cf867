/*
 * Lets the user switch the app between three backend environments, numbered 0 to 2, and reset the
 * HTTP client's DNS. Each environment button opens a confirmation dialog. Confirming logs the user
 * out, clears the token and user id, posts LoginOutEvent and closes the screen. It then sets the
 * mode on ApiUrlConfig and OkHttpManager, applies and displays the URLs, and stores the mode
 * number in preferences.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.LoginOutEvent;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;

public class SwithUrlAct extends BaseActivity {

    private TextView tvHttpUrl;
    private TextView tvMarketUrl;
    private TextView tvHtmlUrl;
    private TextView tvH5Url;

    private void initView() {
        Button btnUrlTest = (Button) findViewById(R.id.btn_url_test);
        Button btnUrlUat = (Button) findViewById(R.id.btn_url_uat);
        Button btnUrlPro = (Button) findViewById(R.id.btn_url_pro);
        Button btnSetSysDns = (Button) findViewById(R.id.btn_set_sys_dns);
        tvHtmlUrl = findViewById(R.id.tv_html_url);
        tvMarketUrl = findViewById(R.id.tv_market_url);
        tvHttpUrl = findViewById(R.id.tv_http_url);
        tvH5Url = findViewById(R.id.tv_h5_url);
        // 0 test, 1 UAT, 2 production; the hosts each mode gives are applied once the switch is confirmed.
        btnUrlTest.setOnClickListener(v -> showSwitchEnvDialog(0));
        btnUrlUat.setOnClickListener(v -> showSwitchEnvDialog(1));
        btnUrlPro.setOnClickListener(v -> showSwitchEnvDialog(2));
        // Passes null to setDns on the shared OkHttpManager right away, with no confirmation and
        // no logout.
        btnSetSysDns.setOnClickListener(v -> OkHttpManager.getInstance().setDns(null));

        bindGoBackView();
        setTitleText("环境切换");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SwithUrlAct.class);
        context.startActivity(intent);
    }

    /**
     * Writes four global URL settings; ossUrl is used for both h5BaseUrl and ossUrl. The HTTP
     * label reads the value back from OkHttpManager, so it shows what the manager actually holds.
     */
    public void applyUrls(String baseUrlHttp, String baseUrlMarket, String staticUrl, String ossUrl) {
        OkHttpManager.setBaseUrl(baseUrlHttp);
        ApiUrlConfig.baseUrl = baseUrlMarket;
        ApiUrlConfig.staticUrl = staticUrl;
        ApiUrlConfig.h5BaseUrl = ossUrl;
        //默认和H5地址保持一致
        ApiUrlConfig.ossUrl = ossUrl;
        tvHttpUrl.setText("接口地址：" + OkHttpManager.getBaseUrl());
        tvMarketUrl.setText("行情地址：" + ApiUrlConfig.baseUrl);
        tvHtmlUrl.setText("静态HTML：" + ApiUrlConfig.staticUrl);
        tvH5Url.setText("H5网页：" + ApiUrlConfig.ossUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithStatusBar(R.layout.act_swith_url);
        initView();
    }

    /**
     * 退出登录
     */
    private void showSwitchEnvDialog(int mode) {
        // Passing null for every URL means each one falls back to the value current after the
        // chosen mode is set.
        showSwitchEnvDialog(null, null, null, mode, null);
    }

    /** Null URLs take the hosts of the given mode. */
    public void showSwitchEnvDialog(final String baseUrlHttp, final String baseUrlMarket, final String staticUrl, final int mode, final String ossUrl) {
        // 退出登陆的警告对话框

        DialogToastUtils.showConfirmWithCallbacksDialog(this,
                "是否切换环境并且退出登录",
                "取消", "确定", true, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        // Cancel leaves both the session and the environment unchanged.
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        // The session is cleared and LoginOutEvent posted before any URL changes,
                        // so logout finishes against the old environment.
                        UserDao.getInstance().logout();
                        SocketManager.getInstance(SwithUrlAct.this).subscribe();
                        AppConfig.getInstance().setToken("");
                        AppConfig.getInstance().setUserId("");
                        EventBus.
                                getDefault().
                                post(new LoginOutEvent());
                        finish();
                        // The mode setters must run before applyUrls, because null arguments fall
                        // back to the values OkHttpManager and ApiUrlConfig hold at that moment.
                        ApiUrlConfig.setUrlMode(mode);
                        OkHttpManager.setUrlMode(mode);
                        applyUrls(baseUrlHttp != null ? baseUrlHttp : OkHttpManager.getBaseUrl(),
                                baseUrlMarket != null ? baseUrlMarket : ApiUrlConfig.baseUrl,
                                staticUrl != null ? staticUrl : ApiUrlConfig.staticUrl,
                                ossUrl != null ? ossUrl : ApiUrlConfig.ossUrl);
                        // Only the mode number is stored; explicit URLs passed in are not.
                        SpUtils.putInt(MyApplication.getContext(), "key_http_url_mode", mode);
                        return false;
                    }
                });
    }
}
