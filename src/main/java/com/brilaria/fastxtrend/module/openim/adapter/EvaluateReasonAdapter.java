/*
 * Shows a list of selectable evaluation reasons, each bound to a prompt item's text and check
 * flag, with the flag driving the row's selected state. A click makes the clicked row the only
 * checked item and sends a tracking event for the first four rows. It then refreshes the whole
 * list and passes the clicked item to the optional callback, so the reasons behave like a
 * single-choice group.
 */
package com.brilaria.fastxtrend.module.openim.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.openim.entity.OpenImPromptList;
import com.brilaria.fastxtrend.module.openim.util.ComplaintTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;


public class EvaluateReasonAdapter extends BaseListAdapter<OpenImPromptList.PromptItem, BaseViewHolder> {
    private Activity activity = BaseActivity.getTopActivity();

    public EvaluateReasonAdapter(List<OpenImPromptList.PromptItem> data) {
        super(data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int i, OpenImPromptList.PromptItem data) {
        TextView tv_reason_text = holder.findView(R.id.tv_reason_text);
        // The container view is cast to RCRelativeLayout and then handled only through the
        // RelativeLayout API for its selection state and clicks.
        RelativeLayout rlt_reason_text = (RCRelativeLayout) holder.findView(R.id.rlt_reason_text);

        tv_reason_text.setText(StringUtils.nullToEmpty(data.getContent()));
        rlt_reason_text.setSelected(data.isCheck());
        rlt_reason_text.setOnClickListener(new ReasonClickListener(holder, data));
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.adapter_open_im_evaluate_reason_list;
    }

    private final class ReasonClickListener extends ViewClickListener {
        private final OpenImPromptList.PromptItem data;
        private final BaseViewHolder holder;

        public ReasonClickListener(BaseViewHolder holder,OpenImPromptList.PromptItem data) {
            this.data = data;
            this.holder = holder;
        }

        @Override
        public void onViewClick(View v) {
            // only the clicked reason stays checked
            for (int i = 0; i < getItemCount(); i++) {
                OpenImPromptList.PromptItem promptItem = getItem(i);
                if (promptItem != null) {
                    // Selection is matched by the holder's layout position at click time, not by
                    // the index it was bound at; e.g. clicking the third row checks item 2 and
                    // clears all the others.
                    promptItem.setIsCheck(holder.getLayoutPosition() == i);
                }
            }
            // Rows from index 4 onward change the selection but send no tracking event.
            if (holder.getLayoutPosition() == 0) {
                ComplaintTracker.clickFirstTextEvaluate();//埋点

            } else if (holder.getLayoutPosition() == 1) {
                ComplaintTracker.clickSecondTextEvaluate();//埋点

            } else if (holder.getLayoutPosition() == 2) {
                ComplaintTracker.clickThirdTextEvaluate();//埋点

            } else if (holder.getLayoutPosition() == 3) {
                ComplaintTracker.clickOtherEvaluate();//埋点

            }
            // Every row is rebound because clearing the previous choice changes another row's
            // selected state.
            notifyDataSetChanged();

            if(callBack != null){
                callBack.onReasonSelected(data);
            }
        }
    }

    /**
     * Optional; while it is null, clicks still update the selection without notifying anyone.
     */
    private ReasonCallBack callBack;

    public EvaluateReasonAdapter setCallBack(ReasonCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface ReasonCallBack{
        void onReasonSelected(OpenImPromptList.PromptItem data);//选择评价
    }
}
