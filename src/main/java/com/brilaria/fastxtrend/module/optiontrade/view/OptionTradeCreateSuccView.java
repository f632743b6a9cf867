/*
 * Shows a short confirmation card for a newly opened option order that can hide itself after three
 * seconds. initViews inflates the layout and caches its child views, and bindOrder fills them from
 * an OptionOrder2. bindOrder also cancels any hide still queued from an earlier call and makes a
 * new main-looper handler each time.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

public class OptionTradeCreateSuccView extends LinearLayout {

    TextView successText;
    ImageView orderTypeIcon;
    TextView contractText;
    TextView amountText;
    TextView createPriceText;
    View lineRoot;
    private ImageView cardTypeIcon;
    /**
     * Handler from the latest bindOrder call, kept so the next call can cancel a hide it still has
     * queued.
     */
    private Handler hideHandler;

    /**
     * 初始化视图。
     */
    public OptionTradeCreateSuccView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 初始化视图。
     */
    private void initViews () {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_optiontrade_createsucc,this);
        lineRoot = findViewById(R.id.line_root);
        successText = findViewById(R.id.tv_open_success);
        orderTypeIcon = findViewById(R.id.img_ordertype);
        contractText = findViewById(R.id.text_contract);
        amountText = findViewById(R.id.text_amout);
        createPriceText = findViewById(R.id.text_createprice);
        cardTypeIcon = findViewById(R.id.iv_card_type);
    }

    /**
     * 显示开仓成功的订单信息，可在 3 秒后自动隐藏。
     */
    public void bindOrder (OptionOrder2 optionTradeOrderObj, boolean isNeedAutoHide) {
        successText.setText(getContext().getString(R.string.s2_112));
        // Buy type "2" gets the buy icon tinted with the gt color; any other value, null included,
        // gets the sell icon tinted with the lt color.
        if ("2".equals(optionTradeOrderObj.getBuyType())) {
            orderTypeIcon.setImageDrawable(DrawableUtil.tintDrawable(getContext(), R.mipmap.ic_option_buy, R.color.color_opt_gt));
        } else {
            orderTypeIcon.setImageDrawable(DrawableUtil.tintDrawable(getContext(), R.mipmap.ic_option_sell, R.color.color_opt_lt));
        }
        contractText.setText(optionTradeOrderObj.getContract());
        // Create type picks the amount text: "1" shows volume followed directly by unit, "2" the
        // lots value in s2_498, and "3" or any other value the localized amount with the app
        // currency.
        if (String.valueOf(1).equals(optionTradeOrderObj.getCreateType())) {
            amountText.setText(optionTradeOrderObj.getContactVolume() + optionTradeOrderObj.getUnit());
        } else if (String.valueOf(2).equals(optionTradeOrderObj.getCreateType())) {
            amountText.setText(getContext().getResources().getString(R.string.s2_498, optionTradeOrderObj.getLots()));
        } else  if (String.valueOf(3).equals(optionTradeOrderObj.getCreateType())) {
            amountText.setText(getContext().getResources().getString(R.string.s2_9, NumberUtils.formatLocalized(optionTradeOrderObj.getAmount()), AppConfig.getInstance().getCurrency()));
        } else {
            amountText.setText(getContext().getResources().getString(R.string.s2_9, NumberUtils.formatLocalized(optionTradeOrderObj.getAmount()), AppConfig.getInstance().getCurrency()));
        }
        createPriceText.setText(optionTradeOrderObj.getCreatePrice());

        // Binding to the main looper keeps setVisibility on the UI thread. A new handler is made
        // per call, and a hide queued by an earlier call is cancelled.
        if (hideHandler != null) {
            hideHandler.removeMessages(0);
        }
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the view is hidden; the bound texts stay, so a later setVisibility(VISIBLE)
                // shows the same order again.
                setVisibility(GONE);
            }
        };

        hideHandler = handler;

        // Without auto-hide the new handler only replaces the old one and the card stays until
        // something else hides it; with it, message 0 fires after 3000 ms.
        if (isNeedAutoHide) {
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    public OptionTradeCreateSuccView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OptionTradeCreateSuccView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Returns 0 until line_root has been laid out, so callers should ask only after layout.
     */
    public int getLineWidth() {
        return lineRoot.getWidth();
    }
}
