/*
 * Shows the switch items of a MarginRatioConfig as RecyclerView rows, each with a name, a
 * description and a Switch. The item whose code is "TRANSACTION" also shows a credit block with
 * the current margin ratio and a setting link. Toggling a switch and tapping the link are passed
 * to the SwitchChangeListener given at construction. The link sends the current margin ratio and
 * the options made by splitting getMarginRatioArray on commas; for example, "10,20,30" gives three
 * options. The constructor and setData both load the items and options, and setData ignores null
 * and redraws.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.me.entity.MarginRatioConfig;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class SwitchListAdapter extends BaseRecyclerAdapter {
    /**
     * Starts as an empty list, so a null config in the constructor gives zero rows instead of a
     * null count.
     */
    List<MarginRatioConfig.SwitchItem> switchItems = new ArrayList<>();
    Context context;
    MarginRatioConfig data;
    private SwitchChangeListener listener;
    String[] creditTypes;

    public SwitchListAdapter(Context context, MarginRatioConfig data, SwitchChangeListener listener) {
        this.context = context;
        if (data != null) {
            this.data = data;
            this.switchItems = data.getSwitchList();
            creditTypes = data.getMarginRatioArray().split(",");
        }
        this.listener = listener;
    }

    /**
     * Reads data and creditTypes. It is only wired from rows that are bound, and binding a row
     * needs a config to have been loaded.
     */
    private void onCreditSettingClick( View view) {
        if (listener != null) {
            listener.onCreditSettingClicked(data.getMarginRatio(), creditTypes);
        }
    }

    private void onSwitchToggled(MarginRatioConfig.SwitchItem switchItem, CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onSwitchStatusChanged(isChecked, switchItem.getName(), switchItem.getCode());
        }
    }

    /**
     * The old checked listener is removed before setChecked, so restoring a recycled row's state
     * does not call the previous item's callback or report a change nobody made. A status of 0
     * shows as checked.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SwitchViewHolder) {
            SwitchViewHolder vh = (SwitchViewHolder) holder;

            MarginRatioConfig.SwitchItem item = switchItems.get(position);

            vh.nameView.setText(item.getName());
            vh.descView.setText(item.getDesc());


            vh.switchView.setOnCheckedChangeListener(null);
            vh.switchView.setChecked(item.getStatus() == 0);

            if ("TRANSACTION".equals(item.getCode())) {//成交推送
                vh.creditLayout.setVisibility(View.VISIBLE);
                // Fills the s8_173 string with the margin ratio as text and shows the result as
                // HTML.
                vh.creditDescView.setText(Html.fromHtml(vh.creditDescView.getContext().getResources().getString(R.string.s8_173, "" + data.getMarginRatio())));
            } else {
                vh.creditLayout.setVisibility(View.GONE);
            }
            // 设置点击监听器
            vh.creditSettingView.setOnClickListener(v -> onCreditSettingClick(v));
            // The lambda holds this row's item, so a toggle reports that item's name and code.
            vh.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchToggled(item, buttonView, isChecked));

            vh.creditSettingView.setText(MyApplication.getInstance().getAppContext().getString(R.string.s8_174));

        }
    }

    /**
     * Returns null when there is no list or when the position is at or past its end, instead of
     * throwing.
     */
    @Override
    public MarginRatioConfig.SwitchItem getItem(int position) {

        if (switchItems != null && position < switchItems.size()) {

            return switchItems.get(position);
        }
        return null;
    }

    /**
     * A null config leaves the current items and options unchanged and does not redraw.
     */
    public void setData(MarginRatioConfig data) {
        if (data == null) {
            return;
        }
        this.data = data;
        this.switchItems = data.getSwitchList();
        creditTypes = data.getMarginRatioArray().split(",");
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return switchItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SwitchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_push_switch_item, parent, false));
    }


    private class SwitchViewHolder extends BaseViewHolder {
        private TextView nameView, descView, creditDescView, creditSettingView;
        private Switch switchView;
        private RelativeLayout creditLayout;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_switch_name);
            descView = (TextView) itemView.findViewById(R.id.tv_switch_desc);
            creditLayout = (RelativeLayout) itemView.findViewById(R.id.rl_credit);
            creditDescView = (TextView) itemView.findViewById(R.id.tv_credit_des);
            creditSettingView = (TextView) itemView.findViewById(R.id.tv_credit_setting);
            switchView = (Switch) itemView.findViewById(R.id.ck_switch);
        }
    }

    /**
     * Both callbacks go to the screen that owns the list; the adapter does not change its own data
     * when they fire.
     */
    public interface SwitchChangeListener {
        /**
         * 设置页开关发生改变的回调
         */
        void onSwitchStatusChanged(boolean status, String pushClassification, String pushCode);

        /**
         * 信用设置点击的回调
         */
        void onCreditSettingClicked(int curreditType, String[] options);
    }
}
