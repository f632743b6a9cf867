/*
 * Shows each SubTitleContent as a subtitle line and a content line. The content goes through
 * TextStyleUtil.setLinkText with the app_btn_bgcolor_v3 color resource, an empty string and a null
 * last argument. Null fields become empty strings before they are shown.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.widget.TextView;

import com.brilaria.fastxtrend.module.optiontrade.entity.SubTitleContent;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

/**
 * 左滑动画的文本 adapter
 */
public class LeftSlideAnimAdapter extends BaseListAdapter<SubTitleContent, BaseViewHolder> {
    public LeftSlideAnimAdapter(List<SubTitleContent> list) {
        super(list);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_left_slide_anim;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int position, SubTitleContent obj) {
        TextView tv_sub_title = (TextView) holder.findView(R.id.tv_sub_title);
        TextView tv_content = (TextView) holder.findView(R.id.tv_content);
        tv_sub_title.setText(StringUtils.nullToEmpty(obj.getSubTitle()));
        TextStyleUtil.setLinkText(tv_content, StringUtils.nullToEmpty(obj.getContent()), R.color.app_btn_bgcolor_v3, "", null);

    }
}
