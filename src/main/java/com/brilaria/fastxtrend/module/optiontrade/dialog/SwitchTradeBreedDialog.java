/*
 * Shows a non-cancelable dialog that lists tradable products in a three-column grid, with a title
 * naming the current product. The class acts as both the close-button click listener and the
 * adapter's BreedCallback, so the adapter's call() closes the dialog. The popup's display is
 * recorded when the dialog is built, and a close tap is recorded after the dismissal.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.module.optiontrade.adapter.TradeBreedAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductListResult;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradePopupTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class SwitchTradeBreedDialog implements View.OnClickListener, TradeBreedAdapter.BreedCallback {
    private Activity activity;
    private Dialog dialog;
    /**
     * Null is allowed; bindViews passes an empty list to the adapter instead.
     */
    private List<ProductListResult.ProductModel> breedList;
    private CardBuyInfo.ActivityCardInfo cardInfo;

    private String productName;

    public SwitchTradeBreedDialog(Activity activity, List<ProductListResult.ProductModel> breedList, String productName) {
        this.activity = activity;
        this.breedList = breedList;
        this.productName = productName;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_switch_trade_breed);
        // The width is the margin_400dp size in pixels, unless that is at least 90% of the screen
        // width; then 75% of the screen is used. For example, on a 1000 px screen a 1100 px
        // candidate gives 750 px, while a 600 px candidate is kept.
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int originWidth = displayMetrics.widthPixels;
        int candidate = activity.getResources().getDimensionPixelSize(R.dimen.margin_400dp);
        if (candidate >= 0.9 * originWidth) {
            attr.width = (int) (0.75 * originWidth);
        } else {
            attr.width = candidate;
        }
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not cancelable, so only the close button or a product pick through call() dismisses it.
        dialog.setCancelable(false);

        bindViews();
        //统计弹窗展示
        TradePopupTracker.trackCannotTradePopups();
    }

    private void bindViews() {
        RecyclerView mRecyclerView = dialog.findViewById(R.id.recycler_breed_list);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);

        // The fixed span of 3 lays the products out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        TradeBreedAdapter tradeBreedAdapter = new TradeBreedAdapter(activity, breedList == null ? new ArrayList<ProductListResult.ProductModel>() : breedList);
        tradeBreedAdapter.setCallback(this);
        mRecyclerView.setAdapter(tradeBreedAdapter);
        ivClose.setOnClickListener(this);
        // A null product name is shown as an empty string in the s6_129 title.
        tvTitle.setText(activity.getString(R.string.s6_129, StringUtils.nullToEmpty(productName)));
    }

    /**
     * Dismisses and shows the same Dialog instance again; nothing happens if it was never created.
     */
    public void reshow() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.show();
        }
    }

    /**
     * The adapter's BreedCallback; closes the dialog without recording a close event.
     */
    @Override
    public void call() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Every click on this listener is recorded, even ones that are not the close button.
        ClickTracker.trackClick(view);

        // The close event is recorded even when the dialog was already hidden.
        if (view.getId() == R.id.iv_close) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            //统计弹窗点击x取消
            TradePopupTracker.trackCannotTradePopupsClose();
        }
    }
}
