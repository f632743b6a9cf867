/*
 * Binds TaskModel rows that show an icon, a task text, a reward hint and, depending on status,
 * either a status label or a claim button. Only claimable rows wire a click, which calls
 * receiveReward with that row's guide layout and amount text. receiveReward sends the task id to
 * the server. On success it waits 300 ms, shows the reward amount in the guide layout, slides it
 * up, then hides and resets it and posts a ContinueSwitchModel on the default EventBus. On failure
 * the error text is toasted on the top visible activity.
 */
package com.brilaria.fastxtrend.module.lotterydraw.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.glideutil.ImageLoader;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import listener.OnItemClickListener;
import s2.ContinueSwitchModel;
import s2.RewardModel;
import s2.TaskModel;
import logging.Logger;

/**
 * Rows come straight from the list given to the constructor or to updateItems. It is kept by
 * reference, not copied, and must not be null because getDataCount reads its size.
 */
public class LuckyDrawBonusAdapter extends BaseRecyclerAdapter {

    private List<TaskModel> items = new ArrayList<>();
    private Context context;
    /**
     * Set through setOnItemClickListener and only ever checked for null here, never called. While
     * it is null, a tap on the claim button runs the click hook but claims nothing.
     */
    private listener.OnItemClickListener itemClickListener;

    public LuckyDrawBonusAdapter(Context context, List<TaskModel> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.dialog_item_lucky_draw_bonus, parent, false);
        return new BonusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskModel item = items.get(position);
        if (holder instanceof BonusViewHolder) {
            BonusViewHolder bonusViewHolder = (BonusViewHolder) holder;
            ImageLoader.getInstance().loadWithDefaultOptions(context, item.getIcon(), bonusViewHolder.icon);
            bonusViewHolder.title.setText(item.getTaskDesc());
            bonusViewHolder.hint.setText(item.getRewardDesc());
            // Status is compared against the TaskModel constants. A status matching none of the
            // three changes nothing, so a recycled row keeps the button and status text from its
            // last bind.
            if (TaskModel.VALUE_0.equals(item.getStatus())) {
                bonusViewHolder.handleButton.setVisibility(View.GONE);
                bonusViewHolder.statusText.setVisibility(View.VISIBLE);
                bonusViewHolder.statusText.setText(context.getResources().getString(R.string.s6_432));
            } else if (TaskModel.VALUE_1.equals(item.getStatus())) {
                bonusViewHolder.handleButton.setVisibility(View.VISIBLE);
                bonusViewHolder.statusText.setVisibility(View.GONE);
                bonusViewHolder.handleButton.setText(context.getResources().getString(R.string.s6_55));
                // Tracked on every bind of a claimable row, so scrolling the row back into view
                // tracks the event again.
                EventTracker.track(context,"days_gift_popup_claim");
                bonusViewHolder.handleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.jjshome.mobile.datastatistics.d_2.i(v);
                        if (itemClickListener != null) {
                            EventTracker.track(context,"days_gift_popup_claim_click");
                            // The holder's own guide layout and amount text are passed so the
                            // reward animation plays inside this row.
                            receiveReward(item, bonusViewHolder.guideLayout, bonusViewHolder.amountText);
                        }
                    }
                });
            } else if (TaskModel.VALUE_2.equals(item.getStatus())) {
                bonusViewHolder.handleButton.setVisibility(View.GONE);
                bonusViewHolder.statusText.setVisibility(View.VISIBLE);
                bonusViewHolder.statusText.setText(context.getResources().getString(R.string.s6_283));
            }
        }
    }


    /**
     * 领取奖励
     *
     * @param item
     * @param guideLayout
     */
    private void receiveReward(TaskModel item, RelativeLayout guideLayout, TextView amountText) {
        // The request carries only the task id, under the key "id".
        Map<String, String> params = new HashMap<>();
        params.put("id", item.getId());
        HttpHelper.enqueueWithParams("/activity/luckydraw/continuous/reward/receive", params, new JsonCallback<RewardModel>() {

            @Override
            public void onResult(HttpResponse<RewardModel> response) {
                // A null guide layout, as findViewById gives when the row has no such view, ends
                // the callback before both success and error handling, so not even the error toast
                // appears.
                if (guideLayout == null) {
                    return;
                }
                if (response.isSuccess()) {
                    Logger.d("LuckyDrawBonusAdapter", "连续抽奖奖励领取成功");
                    // The reward display is posted 300 ms later on the guide layout's message
                    // queue, so it runs on the UI thread.
                    guideLayout.postDelayed(() -> showRewardText(guideLayout, response, amountText), 300);
                } else {
                    Logger.d("LuckyDrawBonusAdapter", "response.getErrorCode=" + response.getErrorCode() + "=response.getErrorInfo()=" + response.getErrorInfo());
                    // The error toast only appears when the top visible activity is a
                    // BaseActivity; otherwise the error is only logged.
                    Activity activity = BaseActivity.getTopVisibleActivity();
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showToast(response.getErrorInfo());
                    }
                }
            }

            private static void showRewardText(RelativeLayout guideLayout, HttpResponse<RewardModel> response, TextView amountText) {
                guideLayout.setVisibility(View.VISIBLE);
                // Falls back to "1" when the response has no data or an empty reward, so an amount
                // is always shown. For a reward of "25", the text is the currency symbol followed
                // by NumberUtils.formatLocalized("25").
                String reward = "1";
                if (response.getData() != null && StringUtils.isNotEmpty(response.getData().getReward())) {
                    reward = response.getData().getReward();
                }

                String rewardValue = AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(reward);
                amountText.setText(rewardValue);
                // translationYBy moves relative to the current offset, so each run lifts the
                // layout 70 pixels over 500 ms. Without the reset in the end action, a second
                // claim would start at -70 and end at -140.
                guideLayout.animate()
                        .translationYBy(-70)
                        .setDuration(500)
                        .withEndAction(() -> {
                            //动画为 translationYBy，结束后把平移量重置为0
                            resetLayout(guideLayout);
                        })
                        .start();
            }

            private static void resetLayout(RelativeLayout guideLayout) {
                // Hides the layout and puts its offset back to 0 before the event is posted, so
                // the next claim starts from the resting position.
                guideLayout.clearAnimation();
                guideLayout.setVisibility(View.GONE);
                guideLayout.setTranslationY(0);
                //更新连续切换条目
                EventBus.getDefault().post(new ContinueSwitchModel());
            }
        });

    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Replaces the list reference and redraws every row. A null list here would make getDataCount
     * throw.
     */
    public void updateItems(List<TaskModel> data) {
        this.items = data;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(listener.OnItemClickListener itemOnClickListener) {
        this.itemClickListener = itemOnClickListener;
    }

    /**
     * Looks up the row's views once. Each id must exist in dialog_item_lucky_draw_bonus, or
     * binding writes to a null view.
     */
    private class BonusViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView hint;
        private TextView handleButton;
        private TextView statusText;
        private View rootView;
        private RelativeLayout guideLayout;
        private TextView amountText;

        public BonusViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_task_icon);
            title = itemView.findViewById(R.id.tv_task_text);
            hint = itemView.findViewById(R.id.tv_task_text_hint);
            handleButton = itemView.findViewById(R.id.btn_task_handle);
            statusText = itemView.findViewById(R.id.tv_status);
            rootView = itemView.findViewById(R.id.root_view);
            guideLayout = itemView.findViewById(R.id.rlt_optiontrade_guide);
            amountText = itemView.findViewById(R.id.tv_amount_add_amount);
        }
    }

}
