/*
 * Shows the sign-in task page: an ActivitySignInView fed by the sign list LiveData of a
 * SignInViewModel. onCreateView finds the view, then registers the observer, then posts a
 * RefreshStateEvent with the balance shown and records two tracking events. Each onResume
 * reapplies the language settings, asks the view model for the sign list again and, for a
 * logged-in user, posts a TaskClickEvent of type 3. Only successful responses with non-null data
 * are bound to the view; anything else is ignored.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.optiontrade.entity.SignInTaskInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.RefreshStateEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.optiontrade.view.ActivitySignInView;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.SignInViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

/**
 * 签到页面
 */
public class SignInFragment extends BaseFragment {

    /**
     * Assigned in initView, so it stays null until onCreateView has run.
     */
    public ActivitySignInView signInView;

    private SignInViewModel viewModel;

    private void observeSignInInfo() {

        // Scoped to this fragment, so the same view model outlives configuration changes. The
        // observer is tied to the view lifecycle owner, so it is dropped when the view is
        // destroyed and registered fresh on the next onCreateView, without stacking duplicates.
        viewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
        viewModel.getSignListData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<SignInTaskInfo>>() {
            @Override
            public void onChanged(HttpResponse<SignInTaskInfo> signInTaskInfoHttpResponse) {
                if (signInTaskInfoHttpResponse.isSuccess()) {
                    SignInTaskInfo signInTaskInfo = signInTaskInfoHttpResponse.getData();
                    if(signInTaskInfo != null){
                        signInView.bindSignInData(signInTaskInfo, "");
                    }
                }
            }
        });
    }

    public SignInFragment() {
    }

    public static SignInFragment newInstance(Bundle args) {
        SignInFragment mFragment = new SignInFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_activity_sign_in,container,false);
        // initView must run before observeSignInInfo because the observer writes into signInView.
        // observeSignInInfo must also run before onResume, since refreshSignInState uses the view
        // model it creates.
        initView(v);
        observeSignInInfo();
        EventBus.getDefault().post(new RefreshStateEvent().setShowBalance(true));
        EventTracker.track(getContext(), "event_sign_in_click");
        EventTracker.track(getContext(), "sign_in_show");
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        //保持语言切换
        LanguageUtils.applyLanguage(getActivity().getBaseContext());
        LanguageConfig.updateLocale(getActivity());

        // Re-requests the list on every resume, so the tasks are reloaded whenever the fragment
        // comes back to the foreground.
        refreshSignInState();

        if(UserDao.isLoggedIn()) {

            EventBus.getDefault().post(new TaskClickEvent().setType(3));
        }
    }

    private void initView(View v){
        signInView = v.findViewById(R.id.view_activity_sign_in);
    }

    /**
     * Starts a new sign-list request; the result arrives through the observer set up in
     * observeSignInInfo. Requires onCreateView to have run, since viewModel is only assigned
     * there.
     */
    public void refreshSignInState(){
        viewModel.requestSignList();
    }

}
