/*
 * Shows recharge offer cards in a RecyclerView banner, keeping the full card list in dataList
 * while handing BaseListAdapter only the cards to display. replaceData runs the incoming list
 * through filterToDisplay, which with showFirstOnly set shows just the head card. Binding starts a
 * per-view countdown through the shared CountDownHelper and fills the description by style type. A
 * finished countdown or a tap on close removes the card from dataList, and refreshFirstItem moves
 * the next card into row 0. setListeners must supply the timer before any card with a positive
 * expiry is bound.
 */
package com.brilaria.fastxtrend.module.openim.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.openim.entity.RechargeCardEntity;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.TimerUtil;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeBannerAdapter extends BaseListAdapter<RechargeCardEntity, BaseViewHolder> {
    /**
     * Shared timer for all card countdowns. It is null until setListeners supplies one.
     */
    CountDownHelper countDownTimer;
    /**
     * Full list from the last replaceData. The displayed rows are a subset of it.
     */
    private List<RechargeCardEntity> dataList;
    private OnRechargeClickListener rechargeClickListener;
    /**
     * True from construction and not changed in this class, so only the head card is displayed.
     */
    private boolean showFirstOnly = true;

    public RechargeBannerAdapter() {
        super(null);
    }

    /**
     * Only position 0 is updated, which matches the first-card-only display. Row 0 takes the new
     * head of dataList, or is removed once no card remains.
     */
    private void refreshFirstItem() {
        if (ListUtils.isNotEmpty(dataList)) {
            getData().set(0,dataList.get(0));
            notifyItemChanged(0);
        } else {
            getData().clear();
            notifyItemRemoved(0);
        }
    }

    /**
     * List.remove matches by equals, and RechargeCardEntity does not override it, so only this
     * exact instance is removed.
     */
    private void removeCard(RechargeCardEntity cardInfoObj) {
        dataList.remove(cardInfoObj);
        refreshFirstItem();
    }

    /**
     * Stores the incoming list as dataList without copying, so removeCard also removes from the
     * caller's list. A null or empty list yields an empty display list.
     */
    private List<RechargeCardEntity> filterToDisplay(List<RechargeCardEntity> data) {
        dataList = data;
        List<RechargeCardEntity> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(dataList)) {
            if (showFirstOnly) {
                list.add(dataList.get(0));
            } else {
                list.addAll(dataList);
            }
        }
        return list;
    }

    /**
     * The timer is swapped only when TimerUtil.isSame reports a different instance. The click
     * listener is always replaced, null included.
     */
    public void setListeners(CountDownHelper countDownTask, OnRechargeClickListener adapterRechargeClick) {
        if (!TimerUtil.isSame(countDownTimer, countDownTask)) {
            countDownTimer = countDownTask;
        }
        this.rechargeClickListener = adapterRechargeClick;
    }

    @Override
    protected void bindItem(BaseViewHolder helper, int position, RechargeCardEntity card) {
        TextView downTimeView = (TextView) helper.findView(R.id.tv_recharge_downtime);
        ImageView closeView = (ImageView) helper.findView(R.id.iv_banner_close);
        TextView descView = (TextView) helper.findView(R.id.tv_recharge_desc);
        Button rechargeButton = (Button) helper.findView(R.id.btn_recharge);
        if (card != null) {
            // A missing or unparsable expiry parses to 0 and shows no countdown.
            long expireTimestamp = NumberUtils2.parseLong(card.getExpireTimestamp(),0L);
            if (expireTimestamp>0){
                downTimeView.setVisibility(View.VISIBLE);
                // The expiry value is added to CountDownHelper.currentTime() as a remaining
                // duration, and the view is ticked every 1000 ms.
                countDownTimer.start(downTimeView, CountDownHelper.currentTime() + expireTimestamp, 1000L, new ViewCountDownManager.CountDownListener() {
                    @Override
                    public void onFinish(View view) {
                        // INVISIBLE keeps the view's space in the layout while the card is
                        // removed.
                        downTimeView.setVisibility(View.INVISIBLE);
                        removeCard(card);
                    }

                    @Override
                    public void onTick(View view, long time) {
                        // Milliseconds are cut to whole seconds by integer division, so 90500
                        // becomes 90. The first three parts from splitDuration are then joined
                        // with colons.
                        String[] timeArray = TimeUtils.splitDuration(time / 1000);
                        downTimeView.setText(timeArray[0] + ":" + timeArray[1] + ":" + timeArray[2]);
                    }
                });

            }
            if (card.getStyleType() == RechargeCardEntity.STYLE_1) {
                // count is the NumberUtils.addStrings result for credit and extra credit. An
                // unparsable result counts as 0 in the checks below.
                String count = NumberUtils.addStrings(card.getCreditAmount(), card.getExtraCreditAmount());
                if (NumberUtils2.parseDouble(count, 0.0)>0 && NumberUtils2.parseDouble(card.getPendingActiveAmount(), 0.0)>0) {
                    //激活
                } else {
                    // A positive count uses s8_287 with the symbol-prefixed recharge amount and
                    // count. Otherwise s3_67 gets the symbol and the recharge amount as separate
                    // arguments, the same text STYLE_2 uses.
                    if (NumberUtils2.parseDouble(count, 0.0)>0) {
                        descView.setText(descView.getResources().getString(R.string.s8_287, card.getSymbol()+NumberUtils.formatLocalized(card.getRechargeAmount()),card.getSymbol()+NumberUtils.formatLocalized(count)));
                    } else {
                        descView.setText(descView.getResources().getString(R.string.s3_67, card.getSymbol(), NumberUtils.formatLocalized(card.getRechargeAmount())));
                    }
                }
            } else if (card.getStyleType() == RechargeCardEntity.STYLE_2) {
                descView.setText(descView.getResources().getString(R.string.s3_67, card.getSymbol(), NumberUtils.formatLocalized(card.getRechargeAmount())));
            } else if (card.getStyleType() == RechargeCardEntity.STYLE_3) {

            } else if (card.getStyleType() == RechargeCardEntity.STYLE_4) {

            }
            closeView.setOnClickListener(new View.OnClickListener() { //关闭
                @Override
                public void onClick(View v) {
                    d_2.i(v);
                    EventTracker.track(v.getContext(), "im_chat_deposit_banner_x");
                    String key = UserDao.getCurrentUserId();
                    AppConfigStore instance = AppConfigStore.INSTANCE;
                    // Closed ids accumulate per user under a key suffixed with the user id.
                    // Closing card 9 after card 7 stores "cardId =7;cardId =9;", with no check for
                    // repeats.
                    String closeCardList = instance.getString("key_im_recharge_activity_banner_close" + key, "");
                    closeCardList += "cardId =" + card.getId() + ";";
                    instance.putString("key_im_recharge_activity_banner_close" + key, closeCardList);
                    removeCard(card);
                }
            });

            rechargeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d_2.i(v);
                    // With no listener set, the tap has no effect beyond the preceding call.
                    if (rechargeClickListener != null) {
                        rechargeClickListener.onRechargeClick(card);
                    }
                }
            });

        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses the one banner layout.
        return R.layout.item_open_im_recharge_banner;
    }

    @Override
    public void replaceData(List<RechargeCardEntity> data, RecyclerView recyclerView) {
        // Filtering runs before super sees the list so that dataList and the displayed rows stay
        // in step.
        super.replaceData(filterToDisplay(data), recyclerView);
    }

    public interface OnRechargeClickListener {
        void onRechargeClick(RechargeCardEntity rechargeCardEntity);
    }
}
