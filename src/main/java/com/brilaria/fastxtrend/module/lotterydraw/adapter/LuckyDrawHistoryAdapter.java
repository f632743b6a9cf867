/*
 * Binds reward records into rows whose buttons and status label depend on the record's type and
 * status. Type "1" rows offer a view button and type "2" rows an action button; both report taps
 * to the listener with the record and its bind-time position. Type "3" rows hide every control.
 * For a type "2" record with status "0", a countdown timer runs from the record's expire time,
 * stored in the countdown view's tag so the next bind of that view cancels it. After the type
 * branch, status "1" or "3" on any type except "3" replaces the controls with a status label.
 */
package com.brilaria.fastxtrend.module.lotterydraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;
import s2.RewardRecordModel;

public class LuckyDrawHistoryAdapter extends BaseRecyclerAdapter {

    /**
     * Kept by reference; appendItems adds into this same list, so it must be non-null and mutable.
     */
    private List<RewardRecordModel> items = new ArrayList<>();
    private Context context;
    /**
     * Must be set before a view or action button is tapped, because both click handlers call it
     * without a null check.
     */
    private listener.OnItemClickListener itemClickListener;
    public LuckyDrawHistoryAdapter(Context context, List<RewardRecordModel> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.dialog_item_lucky_draw_his, parent, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RewardRecordModel item = items.get(position);
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            historyViewHolder.title.setText(item.getDesc());
            // A timer left on a recycled view is cancelled whatever the new row is.
            if (historyViewHolder.countDownText.getTag() instanceof TextCountDownTimer) {
                ((TextCountDownTimer) historyViewHolder.countDownText.getTag()).cancel();
                historyViewHolder.countDownText.setTag(null);
            }

            // The formatted creation time is the argument of the s6_459 template.
            String time = TimeUtils.formatTime(context, item.getCreateTime());

            historyViewHolder.hint.setText(context.getResources().getString(R.string.s6_459, time));
            if ("1".equals(item.getType())) {
                //红利
                historyViewHolder.handleButton.setVisibility(View.GONE);
                historyViewHolder.usedText.setVisibility(View.GONE);
                historyViewHolder.viewButton.setVisibility(View.VISIBLE);
                historyViewHolder.countDownText.setVisibility(View.GONE);
                historyViewHolder.viewButton.setText(context.getResources().getString(R.string.s6_332));
                EventTracker.track(context, "draw_date_popup_view_show");
                historyViewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.jjshome.mobile.datastatistics.d_2.i(v);
                        // position is the index at bind time, captured by this listener.
                        itemClickListener.onItemClick(item, position);
                    }
                });
            } else if ("2".equals(item.getType())) {
                //免费充值
                historyViewHolder.handleButton.setVisibility(View.VISIBLE);
                historyViewHolder.usedText.setVisibility(View.GONE);
                historyViewHolder.viewButton.setVisibility(View.GONE);
                historyViewHolder.handleButton.setText(context.getResources().getString(R.string.s5_40));
                EventTracker.track(context, "draw_date_popup_deposit_show");
                historyViewHolder.countDownText.setVisibility(View.VISIBLE);
                historyViewHolder.handleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.jjshome.mobile.datastatistics.d_2.i(v);
                        itemClickListener.onItemClick(item, position);
                    }
                });

                if ("0".equals(item.getStatus())) {
                    // Expire time is read as the remaining milliseconds, with 0 as the fallback
                    // value passed to NumberUtils2.parseLong, which the check below treats as
                    // nothing left.
                    final long milliseconds = NumberUtils2.parseLong(item.getExpireTime(), 0L);
                    // Under one second there is nothing to count: the countdown is hidden, as
                    // when a timer finishes, and binding ends here. This return also skips the
                    // status handling further down.
                    if (milliseconds < 1000L) {
                        historyViewHolder.countDownText.setVisibility(View.GONE);
                        return;
                    }
                    historyViewHolder.countDownText.setVisibility(View.VISIBLE);
                    // Counts down from the remaining time in 1000 ms steps and writes each
                    // formatted tick into countDownText, taking its context from
                    // BaseActivity.getOptionTradeMainAct().
                    TextCountDownTimer textCountDownTimer = new TextCountDownTimer(BaseActivity.getOptionTradeMainAct(), historyViewHolder.countDownText, milliseconds, 1000) {

                        @Override
                        public String formatTick(int totalSeconds) {
                            // Joins the first three parts from TimeUtils.splitDuration with
                            // colons; fewer than three parts give an empty text.
                            String[] times = TimeUtils.splitDuration(totalSeconds);
                            if (times.length >= 3) {
                                return times[0] + ":" + times[1] + ":" + times[2];
                            }
                            return "";
                        }
                    }.setCallback(new TextCountDownTimer.CountDownListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // On finish, the countdown is hidden, the same state as a record bound
                            // with under one second left.
                            if (historyViewHolder.countDownText != null) {
                                historyViewHolder.countDownText.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Tick and finish use the same color resource, so the text keeps one color
                    // throughout.
                    textCountDownTimer.setTickColor(R.color.color_FF4164).setFinishColor(R.color.color_FF4164);
                    textCountDownTimer.start();
                    // Stored in the tag only after start, so the cancel at the top of the next
                    // bind of this view finds and stops it.
                    historyViewHolder.countDownText.setTag(textCountDownTimer);

                }
            } else if ("3".equals(item.getType())) {
                historyViewHolder.handleButton.setVisibility(View.GONE);
                historyViewHolder.usedText.setVisibility(View.GONE);
                historyViewHolder.viewButton.setVisibility(View.GONE);
                historyViewHolder.countDownText.setVisibility(View.GONE);
            }
            // Type "3" rows skip this block, so their controls stay hidden whatever the status.
            // For other types, status "1" and "3" both hide every button and the countdown and
            // show the used text, differing only in its string.
            if (!("3".equals(item.getType()))) {
                if ("1".equals(item.getStatus())) {
                    //已使用
                    historyViewHolder.handleButton.setVisibility(View.GONE);
                    historyViewHolder.usedText.setVisibility(View.VISIBLE);
                    historyViewHolder.usedText.setText(context.getResources().getString(R.string.s6_455));
                    historyViewHolder.viewButton.setVisibility(View.GONE);
                    historyViewHolder.countDownText.setVisibility(View.GONE);
                } else if ("3".equals(item.getStatus())) {
                    //未领取
                    historyViewHolder.handleButton.setVisibility(View.GONE);
                    historyViewHolder.usedText.setVisibility(View.VISIBLE);
                    historyViewHolder.usedText.setText(context.getResources().getString(R.string.s8_14));
                    historyViewHolder.viewButton.setVisibility(View.GONE);
                    historyViewHolder.countDownText.setVisibility(View.GONE);
                }
            }


        }
    }

    @Override
    public int getDataCount() {
        // items must not be null here, or the size read throws.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Replaces the list reference; the new list becomes the target of later appendItems calls.
     */
    public void setItems(List<RewardRecordModel> data) {
        this.items = data;
        this.notifyDataSetChanged();
    }

    public void appendItems(List<RewardRecordModel> data) {
        // Empty or null input adds nothing but still redraws every row.
        if(ListUtils.isNotEmpty(data)) {
            this.items.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(listener.OnItemClickListener itemOnClickListener) {
        this.itemClickListener = itemOnClickListener;
    }

    /**
     * Holds the row's six views. countDownText also carries the row's running timer in its tag
     * between binds.
     */
    private class HistoryViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private TextView title;
        private TextView hint;
        private TextView countDownText;
        private TextView handleButton;
        private TextView viewButton;
        private TextView usedText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_task_text);
            hint = itemView.findViewById(R.id.tv_task_text_hint);
            countDownText = itemView.findViewById(R.id.tv_count_down_data);
            handleButton = itemView.findViewById(R.id.btn_task_handle);
            usedText = itemView.findViewById(R.id.tv_have_used);
            viewButton = itemView.findViewById(R.id.btn_task_view);
        }
    }

}
