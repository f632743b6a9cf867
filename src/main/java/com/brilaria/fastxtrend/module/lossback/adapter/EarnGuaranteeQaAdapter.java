/*
 * Binds question-and-answer items into RecyclerView rows. Each row shows a question, an answer
 * with its line breaks doubled, an optional remark block, and a divider that the last row hides.
 * The list is held by reference and is swapped through setData, which rebinds every row. getItem
 * and getDataCount read that same list, so it must be non-null before the base adapter asks for
 * rows.
 */
package com.brilaria.fastxtrend.module.lossback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.lossback.entity.QaItem;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class EarnGuaranteeQaAdapter extends BaseRecyclerAdapter {
    Context context;
    List<QaItem> data;
    OnQaClickListener clickListener;

    public interface OnQaClickListener {
        void onItemClick(String content);
    }

    public EarnGuaranteeQaAdapter(Context cx, List<QaItem> data) {
        this.context = cx;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_earn_guarantee_qa, parent, false);
        return new QaViewHolder(view);
    }

    /**
     * Replaces the list reference and then redraws every row. After the swap, later changes to the
     * old list no longer reach the display.
     */
    public void setData(List<QaItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QaViewHolder) {
            QaViewHolder viewHolder = ((QaViewHolder) holder);
            QaItem item = data.get(position);
            viewHolder.tvQuestion.setText(item.getQuestion());
            // Each newline becomes two, so an answer of "a\nb" shows as "a", a blank line, then
            // "b". The answer must be non-null here.
            viewHolder.tvAnswer.setText(item.getAnswer().replace("\n", "\n\n"));
            // An empty remark collapses the whole description block with GONE, so it takes no
            // space in the row. Otherwise the block is shown again, because the row may have been
            // recycled from one that hid it.
            if(StringUtils.isEmpty(item.getRemark())){
                viewHolder.llDesc.setVisibility(View.GONE);
            }else{
                viewHolder.llDesc.setVisibility(View.VISIBLE);
                viewHolder.tvRemark.setText(item.getRemark());
            }
            // Only the last row hides its divider. With a single row that row is the last one and
            // its divider is hidden too.
            if (data.size() > 0) {
                if (position == (data.size()-1)) {
                    viewHolder.viewTemp.setVisibility(View.GONE);
                }else {
                    viewHolder.viewTemp.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getDataCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets text and
     * visibility.
     */
    class QaViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion;
        private TextView tvAnswer;
        private TextView tvRemark;
        private View viewTemp;
        private View llDesc;

        public QaViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_q);
            tvAnswer = itemView.findViewById(R.id.tv_a);
            tvRemark= itemView.findViewById(R.id.tv_desc);
            viewTemp = itemView.findViewById(R.id.view_temp);
            llDesc =  itemView.findViewById(R.id.ll_desc);
        }
    }

    public void setClickListener(OnQaClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
