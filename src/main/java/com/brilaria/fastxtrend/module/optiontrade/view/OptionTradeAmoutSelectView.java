/*
 * Shows a vertical list of selectable stake amounts and decides what a tap on one does.
 * setAmountListAndSelectIndex stores the user type, rule flags and maximum amount in fields, feeds
 * the list to AmountAdapter and places the right arrow from the split anchor's screen position.
 * The click listener set up in initViews reads those same fields to filter each tap. A tap is
 * dropped, turned into an AmountEvent on the EventBus, routed to the main activity's credit tip,
 * or passed to the listener given through setOnItemClick, and setView_spilt_anchor has to be
 * called before setAmountListAndSelectIndex.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.AmountAdapter;
import com.brilaria.fastxtrend.module.optiontrade.event.AmountEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.List;

import de.greenrobot.event.EventBus;
import logging.Logger;

public class OptionTradeAmoutSelectView extends android.widget.LinearLayout {

    private String TAG = "OptionTradeAmoutSelectView";

    View splitAnchor;
    RecyclerView recyclerView;
    AmountAdapter adapter;
    ImageView rightArrow;

    /**
     * Upper amount limit from the last setAmountListAndSelectIndex call; at 0 or below, the
     * over-limit check in the click handler is switched off.
     */
    double maxAvailableAmount;
    boolean isNewOpenRule;
    boolean isCheckCoupon;
    /**
     * -1 means no index cutoff; any other value makes taps at that position or later do nothing,
     * and it is handed to the adapter on each data update.
     */
    int maxSelectableIndex = -1;
    /**
     * User type from the last data update: type 2 skips the over-limit check, and type 9 outside
     * the new rule shows the coupon amounts.
     */
    int currentUserType;

    /**
     * 初始化视图。
     */
    public OptionTradeAmoutSelectView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 初始化视图。
     */
    private void initViews () {

        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below resolve against it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_optiontrade_selectamout,this);

        recyclerView = findViewById(R.id.recycler_amount);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new AmountAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, View view, int position) {
                if (maxSelectableIndex != -1 && position >= maxSelectableIndex) {
                    return;
                }
                List<String> couponAmount = adapter.getCouponAmounts();
                // With the coupon check on and a non-empty coupon list in the adapter, only
                // amounts found in that list respond; a null or empty list lets every amount
                // through.
                if (isCheckCoupon && couponAmount != null && couponAmount.size() > 0 ) {
                    if(!couponAmount.contains((String)object)) {
                        return;
                    }
                }
                // Over-limit tap: with maxAvailableAmount 100 and user type 1, tapping "200"
                // tracks a lock click when the new rule is on, posts an AmountEvent and stops, so
                // the outer listener is not called.
                if (currentUserType != 2 && maxAvailableAmount > 0 && maxAvailableAmount < NumberUtils.parseDoubleOrZero((String)object)) {
                    if (isNewOpenRule) {
                        if (isCheckCoupon) {
                            EventTracker.track(getContext(), "qk_credit_lock_click");
                        } else {
                            EventTracker.track(getContext(), "qk_real_lock_click");
                        }
                    }
                    EventBus.getDefault().post(new AmountEvent((String)object, currentUserType));
                    return;
                }
                // 如果新规则，所选金额超过授信额度，显示授信对话框
                if (isNewOpenRule) {
                    Context ctx = getContext();
                    // Under the new rule with the coupon check on, an amount above the hosting
                    // activity's creditAmount opens that activity's credit tip; this check runs
                    // only when the view's context is OptionTradeMainAct.
                    if (isCheckCoupon && ctx instanceof OptionTradeMainAct) {
                        OptionTradeMainAct act = (OptionTradeMainAct)ctx;
                        if (NumberUtils.parseDoubleOrZero((String)object) > NumberUtils.parseDoubleOrZero(act.creditAmount)) {
                            act.showCreditAmountTip(isCheckCoupon, ((String) object));
                            return;
                        }
                    }
                }
                // Only taps that passed every gate above reach the outer listener, which may still
                // be unset.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(object, view, position);
                }
            }
        });

        rightArrow = findViewById(R.id.img_selectamount_rightarrow);
    }

    /**
     * 设置金额列表和选中位置。
     */
    public void setAmountListAndSelectIndex(int userType, boolean isNewRule, List<String> list, double maxAmount,
                                            int selectIndex, OptionTradeMainAct optionTradeMainAct,
                                            List<String> couponAmount, boolean isDisableGt,
                                            boolean newOpenRuleIsCheckCoupon) {
        // The fields are set before the adapter is fed so the adapter and the click handler work
        // from the same state.
        isNewOpenRule = isNewRule;
        isCheckCoupon = newOpenRuleIsCheckCoupon;
        maxAvailableAmount = maxAmount;
        currentUserType = userType;
        adapter.setCouponAmounts(couponAmount, isCheckCoupon);
        // Only user type 9 outside the new rule shows the coupon amounts, falling back to list
        // when couponAmount is null; selectIndex then refers to whichever list is shown.
        if (isNewRule || userType != 9) {
            adapter.setAmountData(list, selectIndex, maxSelectableIndex, userType, isNewRule, maxAmount);
        } else {
            adapter.setAmountData(couponAmount == null ? list : couponAmount, selectIndex, maxSelectableIndex, userType, isNewRule, maxAmount);
        }
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(selectIndex);

        // 根据分割锚点的位置设置右箭头的上边距。
        int[] locations = new int[2];
        // splitAnchor is used without a null check, so setView_spilt_anchor must have been called
        // before this method.
        splitAnchor .getLocationOnScreen(locations);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rightArrow.getLayoutParams();
        // The arrow's top margin is the anchor's screen y minus 84dp; for example an anchor at y
        // 600px on a screen where 84dp is 168px gives 432px.
        layoutParams.topMargin = locations[1] - InputViewUtils.dpToPx(getContext(), 84.0F);

        // Posting waits until the list has been laid out, so getMeasuredWidth returns the real
        // width and not 0.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int width = recyclerView.getMeasuredWidth();
                // During guide step 16 the main activity's view_list is widened to the list width
                // plus a 4dp margin, and the selection is reset to the first amount.
                if (OptionTradeGuideUtil.currentStep == 16) {
                    Activity act = BaseActivity.getOptionTradeMainAct();
                    if (act != null) {
                        View viewList = act.findViewById(R.id.view_list);
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)viewList.getLayoutParams();
                        layoutParams1.width = width + viewList.getResources().getDimensionPixelOffset(R.dimen.margin_4dp);
                        viewList.setLayoutParams(layoutParams1);
                        adapter.setSelectIndex(0);
                    }
                }
                Logger.debug(TAG, "width = " + width);
            }
        });
    }

    public OptionTradeAmoutSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OptionTradeAmoutSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 自定义列表选项点击监听。
     */
    public interface OnItemClickListener {
        void onItemClick(Object item, View view, int position);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClickListener = onItemClick;
    }

    public void setView_spilt_anchor(View view_spilt_anchor) {
        splitAnchor = view_spilt_anchor;
    }
}
