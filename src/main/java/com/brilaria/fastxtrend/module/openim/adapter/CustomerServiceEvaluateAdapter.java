/*
 * Renders a row of star-rating icons, one per prompt group, where each group's check flag drives
 * the icon's selected state. A click reads the clicked group's level and resets the check flags of
 * all groups so that every star up to that level is checked. It then fires the matching star
 * tracking event, redraws the whole list and reports the clicked group to the optional callback.
 * The check flags on the data items are the state shared between binding and clicking.
 */
package com.brilaria.fastxtrend.module.openim.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.openim.entity.OpenImPromptList;
import com.brilaria.fastxtrend.module.openim.util.ComplaintTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;


public class CustomerServiceEvaluateAdapter extends BaseListAdapter<OpenImPromptList.PromptGroup, BaseViewHolder> {
    private Activity activity = BaseActivity.getTopActivity();
    public CustomerServiceEvaluateAdapter(List<OpenImPromptList.PromptGroup> data) {
        super(data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int i, OpenImPromptList.PromptGroup data) {
        // Rows are kept out of RecyclerView's recycling pool, so a holder is not reused for
        // another position.
        holder.setIsRecyclable(false);

        ImageView rating_bar = holder.findView(R.id.iv_rating_bar);
        rating_bar.setSelected(data.isCheck());

        rating_bar.setOnClickListener(new RatingClickListener(holder, data));

    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.adapter_open_im_customer_service_evaluate;
    }

    private final class RatingClickListener extends ViewClickListener {
        private final OpenImPromptList.PromptGroup data;
        private final BaseViewHolder holder;

        public RatingClickListener(BaseViewHolder holder,OpenImPromptList.PromptGroup data) {
            this.data = data;
            this.holder = holder;
        }

        @Override
        public void onViewClick(View v) {
            // The level string is parsed with 0 as the given default, and Math.max keeps the index
            // at least 0; e.g. level "3" gives position 2, so items 0 to 2 are checked, while a
            // level of "1" or a parsed 0 both select only the first star.
            int rating = NumberUtils2.parseInt(data.getLevel(), 0);
            int position = Math.max(rating-1, 0);
            // check every star up to the selected one
            for (int i = 0; i < getItemCount(); i++) {
                OpenImPromptList.PromptGroup promptGroup = getItem(i);
                if (promptGroup != null) {
                    promptGroup.setIsCheck(i <= position);
                }
            }
            // A position above 4 still updates the stars but sends no tracking event.
            if (position==0) {//埋点
                ComplaintTracker.clickOneStarEvaluate();

            } else if (position==1) {//埋点
                ComplaintTracker.clickTwoStarEvaluate();
            } else if (position==2) {//埋点
                ComplaintTracker.clickThreeStarEvaluate();

            } else if (position==3) {//埋点
                ComplaintTracker.clickFourStarEvaluate();

            } else if (position==4) {//埋点
                ComplaintTracker.clickFiveStarEvaluate();

            }
            // The whole list is refreshed because the click changes the check flags of other rows,
            // not just this one.
            notifyDataSetChanged();

            if(callBack != null){
                callBack.onRatingChanged(data);
            }
        }
    }

    /**
     * Optional; while it is null, clicks still update the stars but nothing is notified.
     */
    private RatingCallBack callBack;

    public CustomerServiceEvaluateAdapter setCallBack(RatingCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface RatingCallBack{
        void onRatingChanged(OpenImPromptList.PromptGroup data);//选择评价
    }

}
