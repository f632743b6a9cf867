/*
 * A RelativeLayout base for history-record views that shows an empty-state panel with an image, a
 * tip and up to three action buttons, all chosen by setEmptyViewText. Clicks on the buttons go to
 * onClick, which here only records the click, and showMessage shows a toast through the top
 * activity.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

public class BaseHistoryRecordView extends RelativeLayout implements View.OnClickListener {

    /**
     * 以下是历史记录空数据提示所需
     */
    protected LinearLayout emptyLayout;
    protected ImageView emptyImage;
    protected TextView tipsText;
    protected TextView depositText;
    protected TextView buyText;
    protected TextView goTradeText;
    protected TextView goTradeV2Text;

    /**
     * Looks the views up on each setEmptyViewText call, so these ids must already exist in this
     * view's hierarchy by then.
     */
    private void initViews() {
        emptyLayout = findViewById(R.id.ll_empty_history);
        emptyImage = findViewById(R.id.img_empty_history);
        tipsText = findViewById(R.id.tv_tips);
        depositText = findViewById(R.id.tv_deposit);
        buyText = findViewById(R.id.tv_buy);
        goTradeText = findViewById(R.id.tv_go_trade);
        goTradeV2Text = findViewById(R.id.tv_go_trade_v2);
    }

    public BaseHistoryRecordView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public BaseHistoryRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public BaseHistoryRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public BaseHistoryRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    /**
     * An empty hook that every constructor calls with the attributes, or with null for the
     * code-only constructor.
     */
    public void initAttrs(Context context, AttributeSet attrs) {

    }

    /**
     * A toast appears only when the top activity is alive and is a BaseActivity; a null text shows
     * as empty.
     */
    public void showMessage(String text) {
        Activity act = BaseActivity.getTopActivity();
        if (ActivityUtils.isAlive(act) && act instanceof BaseActivity) {
            ((BaseActivity) act).showToast(StringUtils.nullToEmpty(text));
        }
    }

    /**
     * 设置空页面文字提示文案
     *
     * @param imgEmptyBg 背景资源
     * @param tipText    提示文字
     * @param isDeposit  是否显示充值
     * @param isBuy      是否显示购买期权
     * @param isGoTrade  是否显示去交易
     */
    public void setEmptyViewText(int imgEmptyBg, String tipText, boolean isDeposit, boolean isBuy, boolean isGoTrade) {
        // 初始化view
        initViews();

        // Passing 0 leaves the current background unchanged.
        if (0 != imgEmptyBg) {
            emptyImage.setBackground(ContextCompat.getDrawable(getContext(), imgEmptyBg));
        }

        // Everything is hidden first, so each call shows only what it asks for. goTradeV2Text is
        // hidden here and never shown again by this method.
        tipsText.setVisibility(GONE);
        depositText.setVisibility(GONE);
        buyText.setVisibility(GONE);
        goTradeText.setVisibility(GONE);
        goTradeV2Text.setVisibility(GONE);

        if (StringUtils.isNotEmpty(tipText)) {
            tipsText.setVisibility(VISIBLE);
            tipsText.setText(tipText);
        }

        if (isDeposit) {
            depositText.setVisibility(VISIBLE);
            depositText.setOnClickListener(this);
        }

        if (isBuy) {
            buyText.setVisibility(VISIBLE);
            buyText.setOnClickListener(this);
        }

        if (isGoTrade) {
            goTradeText.setVisibility(VISIBLE);
            goTradeText.setOnClickListener(this);
        }
    }

    /**
     * Only records the click; nothing here responds to the deposit, buy or trade buttons.
     */
    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.ClickTracker.trackClick(v);
    }


}
