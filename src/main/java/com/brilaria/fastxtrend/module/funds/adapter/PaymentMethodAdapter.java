/*
 * Binds payment methods into list rows that show a name, a prompt and a logo. Whether a row looks
 * selected comes from each method's own isCheckPayment flag, not from a stored position. To move
 * the selection, the caller has to change those flags and refresh the list.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class PaymentMethodAdapter extends BaseListAdapter<RechargePayMethod, BaseViewHolder> {

    public PaymentMethodAdapter(List<RechargePayMethod> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_cash_in_more_payment;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int bindPosition, RechargePayMethod rechargePayMethod) {
        ImageView iv_logo =  holder.findView(R.id.iv_logo);
        TextView tv_name =  holder.findView(R.id.tv_name);
        TextView tv_text =  holder.findView(R.id.tv_text);
        RelativeLayout rlt_root_view =  holder.findView(R.id.rlt_root_view);
        ImageView iv_check =  holder.findView(R.id.iv_check);
        tv_name.setText(rechargePayMethod.getPayName());
        tv_text.setText(rechargePayMethod.getPrompt());
        // The logo is loaded from getPic() through Glide, using the image view's own context.
        Glide.with(iv_logo.getContext()).load(rechargePayMethod.getPic()).into(iv_logo);
        if (rechargePayMethod.isCheckPayment()) {
            rlt_root_view.setBackgroundColor(rlt_root_view.getContext().getResources().getColor(R.color.color_182039));
            iv_check.setVisibility(View.VISIBLE);
        } else {
            rlt_root_view.setBackgroundColor(rlt_root_view.getContext().getResources().getColor(R.color.color_25304F));
            iv_check.setVisibility(View.INVISIBLE);
        }
    }
}
