/*
 * Shows question and answer text pairs, one row per SecurityQuestion item, with a divider under
 * each row except the last. setData assigns the caller's list as the backing list and redraws all
 * rows. A QaClickListener can be stored through setClickListener.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.entity.SecurityQuestion;
import com.brilaria.trade211.R;

import java.util.List;

public class QaListAdapter extends BaseRecyclerAdapter {
    Context context;
    List<SecurityQuestion> data;
    QaClickListener clickListener;

    public QaListAdapter(Context context, List<SecurityQuestion> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashin_qa, parent, false);
        return new QaViewHolder(view);
    }

    /**
     * No copy is made, so later changes to the caller's list show up only after another notify.
     */
    public void setData(List<SecurityQuestion> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QaViewHolder) {
            QaViewHolder viewHolder = (QaViewHolder) holder;
            // Uses the position passed to bind directly, unlike the amount adapters, which read
            // the binding adapter position.
            SecurityQuestion item = data.get(position);
            viewHolder.questionView.setText(item.getQuestion());
            viewHolder.answerView.setText(item.getAnswer());
            // the last item has no divider below it
            if (data.size() > 0) {
                // Visibility is set in both branches so a holder that was last keeps no hidden
                // divider when reused mid-list; with three items only position 2 hides it.
                if (position == data.size() - 1) {
                    viewHolder.dividerView.setVisibility(View.GONE);
                } else {
                    viewHolder.dividerView.setVisibility(View.VISIBLE);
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
        // The count comes from the current list, so it follows each setData call.
        return data.size();
    }

    public void setClickListener(QaClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class QaViewHolder extends RecyclerView.ViewHolder {
        private TextView questionView;
        private TextView answerView;
        private View dividerView;

        public QaViewHolder(@NonNull View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.tv_q);
            answerView = itemView.findViewById(R.id.tv_a);
            dividerView = itemView.findViewById(R.id.view_temp);
        }
    }

    /**
     * Callback taking a text string; setClickListener stores one in clickListener.
     */
    public interface QaClickListener {
        public void onItemClick(String text);
    }

}
