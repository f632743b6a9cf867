/*
 * Runs the language list in the fragment. A vertical RecyclerView shows the configured languages
 * with the saved one marked, a tap sends the chosen code to the server through MeViewModel, and
 * the LiveData observer applies the code locally once the server answers. The chosen entry is held
 * in selectedLanguage between the tap and the response. A switch to or from a code starting with
 * "ar" first asks the user to confirm in a dialog, and once applied it posts a layout-direction
 * event.
 */
package com.brilaria.fastxtrend.module.me.fragment;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.LanguageUtils;
import com.common.lib.language.LanguageViewUpdater;
import com.common.lib.language.LayoutDirectionChangedEvent;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.config.AppConfigHelper;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.module.me.adapter.LanguageSettingAdapter;
import com.brilaria.fastxtrend.module.me.entity.LanguageWrapper;
import com.brilaria.fastxtrend.module.me.entity.LocalizedText;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import translate.CurrentLanguage;

import java.util.List;
import logging.Logger;
import events.LanguageChangedEvent;

public class LanguageSettingHelper {

    public static final String TAG = "a0";

    private MeFragment fragment;
    private Activity activity;
    private LanguageSettingAdapter adapter;
    private RecyclerView recyclerView;
    private List<LocalizedText> languages;
    private MeViewModel viewModel;
    private LocalizedText selectedLanguage;


    public LanguageSettingHelper(MeFragment fragment, View view) {
        this.fragment = fragment;
        this.activity = fragment.requireActivity();
        initViews(view);
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_language_setting);
        LinearLayoutManager manager = new LinearLayoutManager(fragment.requireActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        languages = LanguageConfig.getLanguageList();
        // The adapter gets the same list object that is kept in languages, so tap positions index
        // the list the rows were built from.
        adapter = new LanguageSettingAdapter(fragment.requireActivity(), languages, LanguageUtils.getSavedLanguage(fragment.requireActivity()));
        recyclerView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(fragment).get(MeViewModel.class);
        viewModel.getLanguageLiveData().observe(fragment, new Observer<HttpResponse<LanguageWrapper>>() {
            @Override
            public void onChanged(HttpResponse<LanguageWrapper> httpResponse) {
                // Loading is hidden on every response, failed or not; a failed response changes
                // nothing else and keeps the selection.
                fragment.hideLoading();
                if (httpResponse.isSuccess()) {

                    // A response that arrives before any tap here is ignored.
                    if (selectedLanguage == null) {
                        return;
                    }

                    // 切换前后是否涉及阿拉伯语（RTL）
                    final boolean isLayoutChangePre = selectedLanguage.getCode().startsWith("ar")
                            || LanguageUtils.getCurrentLanguage(activity).startsWith("ar");

                    // The right-to-left check above has to run before this call, because
                    // getCurrentLanguage would return the new code afterwards.
                    LanguageUtils.setLanguage(activity, selectedLanguage.getCode());
                    LanguageUtils.setLanguageName(activity, selectedLanguage.getName());
                    // 应用设置
                    AppConfigHelper.requestConfig(activity);

                    // The locale is logged before and after refreshResources to show whether the
                    // application resources picked up the new language.
                    Logger.log(TAG, "设置 base 前：" + MyApplication.getInstance().getAppResources().getConfiguration().locale);
                    // 重新刷新
                    MyApplication.getInstance().refreshResources();

                    Logger.log(TAG, "设置 base 后：" + MyApplication.getInstance().getAppResources().getConfiguration().locale);
                    // 更新语言配置
                    LanguageConfig.updateLocale(activity);

                    // The list is fetched again after updateLocale, handed to the adapter and kept
                    // in languages, so later tap positions index the refreshed rows.
                    adapter.setLanguage(LanguageUtils.getSavedLanguage(activity));
                    languages = LanguageConfig.getLanguageList();
                    adapter.setLanguages(languages);

                    // 保存当前的语言
                    CurrentLanguage.language = LanguageUtils.getCurrentLanguage(activity);
                    // 通知语言已更改
                    EventBus.getDefault().post(new LanguageChangedEvent());
                    // Two language-change events are posted, one of each event class, so
                    // subscribers to either type hear of the switch.
                    EventBus.getDefault().post(new com.common.lib.language.LanguageChangeEvent());

                    // 统一刷新文案
                    LanguageViewUpdater.applyLanguage(activity.findViewById(android.R.id.content));

                    // 更改的 RTL 的状态
                    if (isLayoutChangePre) {
                        // 如果RTL 文本也更改了
                        EventBus.getDefault().post(new LayoutDirectionChangedEvent());
                    }
                }

            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, View view, int position) {
                // Position indexes the list last given to the adapter. The field is read later by the
                // dialog callback and the observer, so a second tap before the response arrives
                // replaces the code that will be applied.
                selectedLanguage = languages.get(position);

                // A null entry in the list makes the tap do nothing.
                if (selectedLanguage == null) {
                    return;
                }
                // When neither the chosen nor the current language starts with "ar", the layout
                // direction cannot change and the request is sent at once; otherwise the dialog
                // asks first.
                if (!selectedLanguage.getCode().startsWith("ar") && !LanguageUtils.getCurrentLanguage(activity).startsWith("ar")) {
                    fragment.showLoading();
                    viewModel.updateLanguage(selectedLanguage.getCode());
                    EventTracker.track(activity, "language_set_page_click");
                } else {
                    EventTracker.track(activity, "set_language_popup_show");
                    DialogToastUtils.showTitleContentCloseLrDialog(activity, false, activity.getString(R.string.s8_341), "",
                            activity.getString(R.string.s4_37), activity.getString(R.string.s2_92), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object result) {
                                    fragment.showLoading();
                                    // selectedLanguage is read when confirm is pressed, not when
                                    // the dialog opened.
                                    viewModel.updateLanguage(selectedLanguage.getCode());
                                    EventTracker.track(activity, "set_language_popup_yes");
                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling only logs the event, and no request is sent.
                                    EventTracker.track(activity, "set_language_popup_no");
                                }
                            }).show();
                }
            }
        });
    }
}
