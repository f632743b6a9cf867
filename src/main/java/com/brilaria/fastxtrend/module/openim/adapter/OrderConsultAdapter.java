/*
 * Renders order rows as an ArrayAdapter, inflating the given layout resource and filling each row
 * in bindView. Only OptionOrder2 rows get their name, prices and profit text set. Any other
 * Serializable row keeps what its recycled view last showed, but every row still wires a send tap
 * and a card tap to the single OnOrderClickListener. Rows come from the list handed to the
 * constructor, which addItems appends to or replaces before notifying. getStatusTextRes and
 * setStatusText map status codes to string resources for callers.
 */
package com.brilaria.fastxtrend.module.openim.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;

import java.io.Serializable;
import java.util.List;

public class OrderConsultAdapter extends ArrayAdapter<Serializable> {

    /**
     * Status codes switched on in getStatusTextRes. STATUS_0 has no case there, so 0 falls to the
     * default text like any unknown code.
     */
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_0 = 0;
    public static final int STATUS_6 = 6;
    Context context;
    /**
     * Same list object passed to super, so changes made by addItems change both the rows
     * ArrayAdapter counts and the caller's list.
     */
    List<Serializable> items;
    private OnOrderClickListener itemClickListener;
    /**
     * Layout resource inflated for a row when getView has no view to recycle.
     */
    private final int resource;


    public OrderConsultAdapter(Context context, int id, List<Serializable> data) {
        super(context, id, data);
        this.context = context;
        this.items = data;
        this.resource = id;
    }

    /**
     * Forwards the row's entity, which may be null, to onSendClick. With no listener set the tap
     * does nothing.
     */
    private void handleSendClick(Serializable mData, View mView) {
        if (itemClickListener != null) {
            itemClickListener.onSendClick(mData);
        }
    }

    private void handleItemClick(Serializable mData, View mView) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(mData);
        }
    }


    /**
     * Looks up the row's views on every call and fills them from orderEntity. Because convertView
     * is recycled, fields that only the OptionOrder2 branch sets keep earlier values for other row
     * types.
     */
    private void bindView(View itemView, final Serializable orderEntity) {

        View rootView = ViewFinder.find(itemView, R.id.root_view);
        ImageView productImageView = (ImageView) ViewFinder.find(itemView, R.id.iv_trade_product);
        TextView productNameView = (TextView) ViewFinder.find(itemView, R.id.tv_proudct_name);
        ImageView buyShellView = (ImageView) ViewFinder.find(itemView, R.id.iv_buy_shell);

        TextView buyShellView2 = (TextView) ViewFinder.find(itemView, R.id.tv_buy_shell);
        TextView numberView = (TextView) ViewFinder.find(itemView, R.id.tv_lots);
        TextView makeMoneyView = (TextView) ViewFinder.find(itemView, R.id.tv_makeMoney);
        TextView priceView = (TextView) ViewFinder.find(itemView, R.id.tv_buyPrice);
        ImageView iv_tradition_tri = (ImageView) ViewFinder.find(itemView, R.id.iv_tradition_tri);

        TextView closePriceView = (TextView) ViewFinder.find(itemView, R.id.tv_closePrice);
        TextView sendView = (TextView) ViewFinder.find(itemView, R.id.tv_send);
        ImageView iv_tradition = (ImageView) ViewFinder.find(itemView, R.id.iv_tradition);
        ImageView iv_tradition_entrust = (ImageView) ViewFinder.find(itemView, R.id.iv_tradition_entrust);

        ImageView layout_order_vip = (ImageView) ViewFinder.find(itemView, R.id.iv_vip);
        View rootView2 = ViewFinder.find(itemView, R.id.layout_order_root_view);

        View layout_voucher_profitLoss = ViewFinder.find(itemView, R.id.layout_voucher_profitLoss);
        TextView tv_voucher_profitLoss = (TextView) ViewFinder.find(itemView, R.id.tv_voucher_profitLoss);
        // A null entity skips all text binding, but the click listeners below are still attached
        // and pass null. Each bind replaces the previous listeners on a recycled view.
        if (orderEntity != null) {

            if (orderEntity instanceof OptionOrder2) {
                // The tradition icons and the voucher block are hidden for every option order.
                iv_tradition.setVisibility(View.GONE);
                iv_tradition_entrust.setVisibility(View.GONE);
                layout_voucher_profitLoss.setVisibility(View.GONE);


                OptionOrder2 optionEntity = ((OptionOrder2) orderEntity);
                productNameView.setText(optionEntity.getContractName());
                NumberUtils2.valueOrDefault(optionEntity.getBuyType(), "");

                String closeTime = optionEntity.getClosePrice();

                // An empty close price hides the profit, arrow and close price views. The price
                // line then reads the s7_6 text, " @ ", then the create price.
                if (TextUtils.isEmpty(closeTime)) {
                    makeMoneyView.setVisibility(View.GONE);
                    iv_tradition_tri.setVisibility(View.GONE);
                    closePriceView.setVisibility(View.GONE);
                    priceView.setText(context.getString(R.string.s7_6) + " @ " + optionEntity.getCreatePrice());
                } else {
                    // These views are set VISIBLE again because a recycled row may have hidden
                    // them in the empty-close branch.
                    makeMoneyView.setVisibility(View.VISIBLE);
                    iv_tradition_tri.setVisibility(View.VISIBLE);
                    closePriceView.setVisibility(View.VISIBLE);
                    priceView.setText(optionEntity.getCreatePrice());
                    closePriceView.setText(optionEntity.getClosePrice());
                    // LoginActivity.plShowType equal to 1 selects getChangeProfitLoss. Any other
                    // value uses getProfitLoss.
                    String buyMakeMoney = 1 == LoginActivity.plShowType ? optionEntity.getChangeProfitLoss() : optionEntity.getProfitLoss();
                    makeMoneyView.setText(buyMakeMoney);

                    double profitLoss = 0;
                    try {
                        // Commas are stripped before parsing, so "1,250.50" parses to 1250.5. A
                        // null or unparsable string is caught and leaves profitLoss at 0.
                        profitLoss = Double.parseDouble(buyMakeMoney.replace(",", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A non-negative value whose NumberUtils.formatPlain text is "0" replaces the
                    // shown figure with "+$0". Negative and other values keep the server string.
                    if (!(profitLoss < 0)) {
                        if ("0".equals(NumberUtils.formatPlain(profitLoss))) {
                            makeMoneyView.setText("+$0");

                        }
                    }
                }
            }

        }
        //Send 发送
        sendView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleSendClick(orderEntity, v);
            }
        });
        //卡片点击事件
        rootView.setOnClickListener(v -> handleItemClick(orderEntity, v));

    }

    /**
     * Binds into convertView, inflating the row layout when there is no view to recycle.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        // Positions come from ArrayAdapter's count of this same list, so they index items
        // directly.
        bindView(convertView, items.get(position));
        return convertView;
    }

    /**
     * A null or empty batch is ignored completely, so a refresh with no results keeps the old
     * rows. Otherwise isRefresh clears the list first, the batch is appended, and one
     * notifyDataSetChanged follows.
     */
    public void addItems(List<Serializable> serverEntities, boolean isRefresh) {
        if (serverEntities != null && serverEntities.size() != 0) {
            if (isRefresh) {
                items.clear();
            }
            items.addAll(serverEntities);
            //数据刷新
            notifyDataSetChanged();

        }
    }


    /**
     * 处理下单状态
     */
    public void setStatusText(String status, TextView orderStatusView, ImageView orderStatusBg) {

        // Constant-first equals makes a null status fall to the s6_69 text. Only the exact string
        // "2" gives s6_68.
        if ("2".equals(status)) {
            orderStatusView.setText(context.getString(R.string.s6_68));
        } else {
            orderStatusView.setText(context.getString(R.string.s6_69));
        }
    }


    /**
     * Example: 6 gives s8_58, while 5, 0 or a negative code all reach the default s8_61.
     */
    public int getStatusTextRes(int status) {
        int resId;

        switch (status) {
            case STATUS_1:
                resId = R.string.s8_59;
                break;
            case STATUS_2:
                resId = R.string.s8_60;
                break;
            case STATUS_3:
                resId = R.string.s8_93;
                break;
            case STATUS_4:
                resId = R.string.s8_57;
                break;
            case STATUS_6:
                resId = R.string.s8_58;
                break;
            default:
                resId = R.string.s8_61;
                break;
        }
        return resId;
    }

    /**
     * Replaces any earlier listener. Passing null silences both click callbacks.
     */
    public void setOnItemClickListener(OnOrderClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }


    /**
     * Receives the bound entity for card taps and send taps. The entity may be null or any
     * Serializable, so implementers must check its type.
     */
    public interface OnOrderClickListener {
        void onItemClick(Serializable o);

        void onSendClick(Serializable o);
    }
}
