package com.brilaria.fastxtrend.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.tools.DialogToastUtils;

/**
 * Base of the app's fragments: toasts and the loading dialog go through the host activity, which
 * is a BaseActivity for every screen of the app.
 */
public class BaseFragment extends Fragment {

    protected String logTag = getClass().getSimpleName();

    /**
     * Shows the message as a toast. Does nothing once the fragment has left its activity.
     */
    public void showToast(String message) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToast(message);
        } else if (activity != null) {
            DialogToastUtils.showToast(activity, message, false);
        }
    }

    public void showToastRes(int resId) {
        if (isAdded()) {
            showToast(getString(resId));
        }
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDefaultLoading();
        }
    }

    public void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }

    /** The fragment's title, e.g. for its pager tab; null when it has none. */
    protected CharSequence title;

    public CharSequence getTitle() {
        return title;
    }

    public void onUserVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onUserVisibilityChanged(!hidden);
    }
}
