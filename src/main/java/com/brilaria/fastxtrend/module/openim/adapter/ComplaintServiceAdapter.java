/*
 * Shows a list of complaint problem types, one row per item, with each row displaying only the
 * item's description text in a single fixed layout.
 */
package com.brilaria.fastxtrend.module.openim.adapter;

import android.widget.TextView;

import com.brilaria.fastxtrend.module.openim.entity.ProblemTypeList;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class ComplaintServiceAdapter extends BaseListAdapter<ProblemTypeList.ProblemType, BaseViewHolder> {
    public ComplaintServiceAdapter(List<ProblemTypeList.ProblemType> data) {
        super(data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int i, ProblemTypeList.ProblemType data) {
        TextView tv_desc = holder.findView(R.id.tv_desc);
        // The description goes through StringUtils.nullToEmpty before being shown.
        tv_desc.setText(StringUtils.nullToEmpty(data.getDesc()));

    }

    @Override
    public int getItemLayoutId(int i) {
        // Every position uses the same layout, so the list has one view type and the position
        // argument is not used.
        return R.layout.adapter__open_im_complaint_customer_service;
    }
}
