/*
 * Fills a menu list where each row shows a menu item's title and icon resource in one fixed
 * layout.
 */
package com.brilaria.fastxtrend.module.openim.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.openim.entity.MenuItem2;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class OpenImAddAdapter extends BaseListAdapter<MenuItem2, BaseViewHolder> {
    public OpenImAddAdapter(List<MenuItem2> data) {
        super(data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int i, MenuItem2 data) {
        TextView tv_name = holder.findView(R.id.tv_open_add);
        ImageView iv_icon = holder.findView(R.id.iv_open_add);

        // A null item is skipped, so the row's text and icon keep whatever they already held.
        if (data != null) {
            tv_name.setText(data.getTitle());
            iv_icon.setImageResource(data.getIconResId());

        }
    }

    @Override
    public int getItemLayoutId(int i) {
        // Every position shares this one layout.
        return R.layout.item_open_im_add_view;
    }
}
