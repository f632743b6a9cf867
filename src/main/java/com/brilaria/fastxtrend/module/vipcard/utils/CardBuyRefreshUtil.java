/*
 * Keeps one shared poller that repeatedly requests the card buy count through a CardViewModel
 * scoped to the main option-trade activity, and passes each successful CountInfo to every
 * registered callback. getInstance creates the instance on first use and binds it again whenever
 * the stored activity is no longer alive. startPolling posts one request on the main-looper
 * handler; each LiveData change then schedules the next request 3 seconds later, so a request is
 * only sent after the previous one has answered. stopPolling clears the flag and any pending
 * request.
 */
package com.brilaria.fastxtrend.module.vipcard.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.CountInfo;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.CardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;
import logging.Logger;


public class CardBuyRefreshUtil {
    /**
     * The delay counts from each response, not from each request, so slow responses stretch the
     * cycle rather than overlap.
     */
    private static final long REFRESH_DELAY_MS = 3000;
    private static CardBuyRefreshUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private Runnable refreshRunnable;
    private boolean polling = false;

    private CardViewModel viewModel;

    private List<CardCountCallback> callbacks;

    public static final String TAG = "CardBuyRefreshUtil";

    public static CardBuyRefreshUtil getInstance() {
        if (instance == null) {
            // init creates the callback list before it registers the observer, so onChanged never
            // iterates a null list.
            instance = new CardBuyRefreshUtil().init();
        }
        // Binds again when the stored activity is null or dead, adding an observer on the current
        // main activity; if no live main activity exists, observeCardCount returns early and
        // viewModel keeps its previous value, which may be null.
        if (!ActivityUtils.isAlive(instance.activity))
            instance.observeCardCount();
        return instance;
    }

    private CardBuyRefreshUtil init() {
        callbacks = new ArrayList<>();
        observeCardCount();
        return this;
    }

    private void observeCardCount() {
        OptionTradeMainAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        if (!ActivityUtils.isAlive(optionTradeMainAct)) {
            return;
        }
        activity = optionTradeMainAct;
        viewModel = ViewModelProviders.of(optionTradeMainAct).get(CardViewModel.class);

        viewModel.getBuyCountData().observe(activity, new Observer<HttpResponse<CountInfo>>() {
            @Override
            public void onChanged(HttpResponse<CountInfo> response) {
                if (response.isSuccess() && response.getData() != null) {
                    if (ListUtils.isNotEmpty(callbacks)) {
                        Logger.debug(TAG, "initViewModel     onChanged             count ===      " + response.getData().getCount());
                        for (CardCountCallback cardCountCallback : callbacks) {
                            if (cardCountCallback == null)
                                continue;

                            cardCountCallback.onCardCountChanged(response.getData());
                        }
                    }
                }


                // Runs after every response, success or not, so a failed request does not end
                // polling; removing first keeps at most one pending request even if two responses
                // arrive close together.
                if (polling) {
                    // 3秒后执行下一次请求
                    handler.removeCallbacks(refreshRunnable);
                    handler.postDelayed(refreshRunnable, REFRESH_DELAY_MS);
                }
            }
        });
    }

    /**
     * 开启轮询
     */
    public void startPolling() {

        if (polling) {
            return;
        }

        if (viewModel == null) {
            return;
        }
        // The runnable reads the viewModel field each time it runs, so after getInstance binds
        // again the next request goes to the new view model.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                viewModel.requestBuyCount();
            }
        };
        handler.post(refreshRunnable);
        polling = true;
    }

    /**
     * 停止轮询
     */
    public void stopPolling() {
        // A request already in flight still reaches the callbacks, but its response no longer
        // schedules another because the flag is false.
        polling = false;
        if (handler != null && refreshRunnable != null)
            handler.removeCallbacks(refreshRunnable);
    }


    public interface CardCountCallback {
        void onCardCountChanged(CountInfo countInfo);
    }

    /**
     * Duplicates are kept, so a callback added twice is notified twice; removeCallback drops only
     * the first matching entry.
     */
    public void addCallback(CardCountCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(CardCountCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

}
