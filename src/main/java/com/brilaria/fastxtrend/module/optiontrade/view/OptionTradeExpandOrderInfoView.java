/*
 * Shows the expanded details of one option order. initViews inflates the layout and caches every
 * child view, then bindOrder writes direction, price, amount, take-profit and creation time from
 * an OptionOrder2. It also switches the label texts and the test-line marker by getIsTest. The
 * last bound order stays readable through the public orderInfo field.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

public class OptionTradeExpandOrderInfoView extends LinearLayout {

    ImageView orderTypeIcon;

    TextView nearInvestmentText;
    TextView nearTakeProfitText;
    TextView nearExpectedProfitText;
    TextView nearOpeningTimeText;
    TextView orderTypeText;
    TextView createPriceText;
    TextView orderAmountText;
    TextView orderSpPriceText;
    TextView orderTypeLabel;
    TextView orderSpText;
    TextView createTimeText;

    LinearLayout testLineLayout;
    TextView extraInfoText;

    /**
     * Last order passed to bindOrder, null included, so other code can see which order this view
     * was bound to.
     */
    public OptionOrder2 orderInfo;
    private ImageView cardTypeIcon;

    /**
     * 初始化视图。
     */
    public OptionTradeExpandOrderInfoView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 初始化视图。
     */
    private void initViews () {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_optiontrade_expandorder_info,this);

        orderTypeIcon = findViewById(R.id.img_ordertype);

        nearInvestmentText = findViewById(R.id.tv_near_investment);
        nearTakeProfitText = findViewById(R.id.tv_near_take_profit);
        nearExpectedProfitText = findViewById(R.id.tv_near_expected_profit);
        nearOpeningTimeText = findViewById(R.id.tv_near_opening_time);
        orderTypeText = findViewById(R.id.text_ordertype);
        createPriceText = findViewById(R.id.text_createprice);
        orderAmountText = findViewById(R.id.text_orderamount);
        orderSpPriceText = findViewById(R.id.text_order_spprice);
        orderTypeLabel = findViewById(R.id.text_order_type);
        orderSpText = findViewById(R.id.text_order_sp);
        createTimeText = findViewById(R.id.text_createtime);
        testLineLayout = findViewById(R.id.line_is_test);
        extraInfoText = findViewById(R.id.text_extrainfo);
        cardTypeIcon = findViewById(R.id.iv_card_type);
    }

    /**
     * 绑定订单数据并显示。
     */
    public void bindOrder (OptionOrder2 optionTradeOrderObj) {
        // The field is assigned before the null check, so binding null clears orderInfo but leaves
        // the views showing the previous order's values.
        orderInfo = optionTradeOrderObj;
        if (orderInfo == null) {
            return;
        }
        // Buy type "2" shows the buy icon and s2_11 in the gt color; any other value shows the
        // sell icon and s2_12 in the lt color.
        if ("2".equals(optionTradeOrderObj.getBuyType())) {
            orderTypeIcon.setImageResource(R.mipmap.optiontrade_order_buy);
            orderTypeText.setTextColor(getContext().getResources().getColor(R.color.color_opt_gt));
            orderTypeText.setText(getContext().getResources().getString(R.string.s2_11));

        } else {
            orderTypeIcon.setImageResource(R.mipmap.optiontrade_order_sell);
            orderTypeText.setTextColor(getContext().getResources().getColor(R.color.color_opt_lt));
            orderTypeText.setText(getContext().getResources().getString(R.string.s2_12));

        }

        // These four labels are fixed strings, reset on every bind together with the order values.
        nearInvestmentText.setText(getContext().getString(R.string.s2_54));
        nearTakeProfitText.setText(getContext().getString(R.string.s2_107));
        nearExpectedProfitText.setText(getContext().getString(R.string.s2_108));
        nearOpeningTimeText.setText(getContext().getString(R.string.s2_62));
        createPriceText.setText(optionTradeOrderObj.getCreatePrice());
        // The amount is formatted for the locale and paired with the app currency through the s2_9
        // template, the same format used by the creation card.
        orderAmountText.setText(getContext().getResources().getString(R.string.s2_9, NumberUtils.formatLocalized(optionTradeOrderObj.getAmount()), AppConfig.getInstance().getCurrency()));
        orderSpPriceText.setText(optionTradeOrderObj.getStopProfitPrice());

        // isTest 2 sets both the order type label and the extra info text to s2_22; every other
        // value uses s2_21.
        if (optionTradeOrderObj.getIsTest() == 2) {
            orderTypeLabel.setText(getContext().getResources().getString(R.string.s2_22));
            extraInfoText.setText(getContext().getString(R.string.s2_22));
        } else {
            orderTypeLabel.setText(getContext().getResources().getString(R.string.s2_21));
            extraInfoText.setText(getContext().getString(R.string.s2_21));
        }
        // Take-profit amount is formatted like the order amount but through the s5_37 template.
        orderSpText.setText(getContext().getResources().getString(R.string.s5_37, NumberUtils.formatLocalized(optionTradeOrderObj.getStopProfitAmount()), AppConfig.getInstance().getCurrency()));

        createTimeText.setText(TimeUtils.formatTime(getContext(), optionTradeOrderObj.getCreateTime()));

        // The test line block shows only for isTest 2 and is hidden otherwise, so a view bound
        // again does not keep an earlier order's marker.
        if (optionTradeOrderObj.getIsTest() == 2) {
            testLineLayout.setVisibility(VISIBLE);
        } else {
            testLineLayout.setVisibility(GONE);
        }
    }

    public OptionTradeExpandOrderInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OptionTradeExpandOrderInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
