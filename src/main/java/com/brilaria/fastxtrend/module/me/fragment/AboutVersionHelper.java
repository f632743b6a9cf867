package com.brilaria.fastxtrend.module.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.entity.VersionObj;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import com.brilaria.utilcode.util.AppUtils;

/**
 * About section: shows the installed version and, when the server returns version data, a tag plus
 * a clickable text that opens the Play Store listing.
 */
public class AboutVersionHelper implements View.OnClickListener {
    private MeFragment fragment;
    public MeViewModel profileViewModel;
    private Activity activity;
    private TextView appVersionText;
    private TextView currentVersionText;
    private TextView newVersionText;
    public ImageView newVersionTag;
    private String versionName;
    private View aboutText;
    public VersionObj latestVersion;
    private TradeAccountViewModel versionViewModel;

    /**
     * Order matters here: the views have to be found before showVersionInfo and the observer use
     * them.
     */
    public AboutVersionHelper(MeFragment fragment, View view) {
        this.fragment = fragment;
        this.activity = fragment.requireActivity();
        initViews(view);
        showVersionInfo();
        bindViewModels();
        setListeners();
    }

    private void bindViewModels() {
        versionViewModel = ViewModelProviders.of(fragment).get(TradeAccountViewModel.class);
        profileViewModel = ViewModelProviders.of(fragment).get(MeViewModel.class);
        versionViewModel.getVersionData().observe(fragment, this::onVersionLoaded);
        versionViewModel.requestVersion();
    }

    private void onVersionLoaded(HttpResponse<VersionObj> response) {
        // Everything is hidden first, so a failed response leaves the tag and the about text
        // hidden.
        newVersionTag.setVisibility(View.GONE);
        aboutText.setVisibility(View.GONE);
        if (response.isSuccess()) {
            latestVersion = response.getData();
            // Any non-null data is treated as an update being available. Null data shows the
            // s8_191 text and turns clicking off.
            if (latestVersion != null) {
                newVersionTag.setVisibility(View.VISIBLE);
                aboutText.setVisibility(View.VISIBLE);
                newVersionText.setTextColor(activity.getResources().getColor(R.color.color_527DFF));
                String versionText = activity.getString(R.string.s8_192, "" + StringUtils.nullToEmpty(latestVersion.getV()));
                newVersionText.setText(versionText);
                newVersionText.setClickable(true);
                newVersionText.setOnClickListener(this);
                EventTracker.track(MyApplication.appContext, "home_about_red_show");
            } else {
                newVersionText.setText(activity.getString(R.string.s8_191));
                newVersionText.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
                newVersionText.setClickable(false);
            }

        }
    }

    public void showVersionInfo() {
        // For example, version name "2.3.1" and code 45 give "2.3.1 45".
        versionName = StringUtils.nullToEmpty(AppUtils.getAppVersionName()) + " " + AppUtils.getAppVersionCode();
        currentVersionText.setText(activity.getString(R.string.s8_190, versionName));
        appVersionText.setText(activity.getString(R.string.s8_189, versionName));
    }


    public void initViews(View view) {
        currentVersionText = view.findViewById(R.id.tv_current_version);
        newVersionText = view.findViewById(R.id.tv_new_version);
        appVersionText = view.findViewById(R.id.tv_app_version);
        newVersionTag = view.findViewById(R.id.iv_app_new_version_tag);
        aboutText = view.findViewById(R.id.view_app_about_text);
    }

    public void refreshVersion() {
        // This is null only before bindViewModels has run.
        if (versionViewModel != null) {
            versionViewModel.requestVersion();
        }
    }

    public void openAppStore() {
        try {
            // Limited to the Play Store app. If that app is missing, startActivity throws, and the
            // exception is caught and only logged.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is reported, but only tv_new_version triggers an action.
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.tv_new_version) {
            EventTracker.track(MyApplication.appContext, "home_version_old_click");
            openAppStore();
        }
    }

    private void setListeners() {
        newVersionText.setOnClickListener(this);
    }
}
