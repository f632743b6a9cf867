/*
 * Shows a panel with two lists, stop-profit levels and stop-loss levels, each backed by a
 * StopLevelAdapter, under a styled title that states the fee. A caller first passes the anchor and
 * rule flags through setView_spilt_anchor, then loads both lists with setDataListAndSelectIndex.
 * That method stores amount and fee, fills the adapters, rebuilds the title and sets the margins
 * of the scroll view and the arrow image. Tapping a level moves that adapter's selection and
 * notifies the matching OnItemSelectListener. When the option-trade guide is at step 7, a tap on a
 * level or on the close button hides the panel and moves the guide to step 8.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.LanguageUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.entity.trade.StopProfitOrLossObj;
import com.brilaria.fastxtrend.module.optiontrade.adapter.StopLevelAdapter;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.List;

@SuppressLint("StringFormatInvalid")
public class OptionTradeLevelsSelectView extends LinearLayout {
    private View closeButton;
    TextView titleAndFeeText;
    RecyclerView profitRecycler;
    RecyclerView lossRecycler;
    TextView stopLossText;
    StopLevelAdapter profitAdapter;
    StopLevelAdapter lossAdapter;
    OnItemSelectListener onItemProfitClickListener;
    OnItemSelectListener onItemLossClickListener;
    int profitSelectIndex, lossSelectIndex;
    /**
     * Copied in by setDataListAndSelectIndex. The profit click handler reads amount and fee again,
     * so the fee title it rebuilds matches the last loaded data.
     */
    double amount, fee, stopProfitPoint, stopLossPoint;
    int noSelection = -1;
    /**
     * Set through setView_spilt_anchor together with isNewOpenRule and currentUserType. All three
     * only change the margins chosen in setDataListAndSelectIndex, so they must be set before that
     * call to take effect.
     */
    View view_spilt_anchor;
    ImageView img_selectamount_rightarrow;
    boolean isNewOpenRule;
    private NestedScrollView scrollView;
    private Context context;
    int currentUserType;
    public OptionTradeLevelsSelectView(Context context) {
        super(context);
        initView();
    }

    public OptionTradeLevelsSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OptionTradeLevelsSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called by all three constructors. It inflates the layout into this LinearLayout, looks up
     * the child views, gives each list a vertical LinearLayoutManager and its own adapter, and
     * wires the click handlers. The views found here are used later without null checks, so the
     * layout must contain every id looked up.
     */
    private void initView() {
        context = getContext();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_optiontrade_select_levels, this);
        closeButton = findViewById(R.id.iv_close);
        scrollView = findViewById(R.id.scroll_view);
        titleAndFeeText = findViewById(R.id.tv_stop_profit_title_and_fee);
        profitRecycler = findViewById(R.id.recycler_stop_profit);
        stopLossText = findViewById(R.id.tv_stop_loss_text);
        lossRecycler = findViewById(R.id.recycler_stop_loss);
        img_selectamount_rightarrow = findViewById(R.id.img_selectamount_rightarrow);
        stopLossText.setText(context.getString(R.string.s2_106));
        profitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        lossRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        profitRecycler.setAdapter(profitAdapter = new StopLevelAdapter(getContext()));
        profitAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, View view, int position) {
                //引导页
                if(OptionTradeGuideUtil.currentStep == 7){
                    // At guide step 7 a level tap ends that step: the panel hides and step 8 is
                    // drawn into the activity's rel_optiontrade_guide container. The context is
                    // cast to BaseActivity, so the view must be hosted in one while the guide is
                    // active. The level handling below still runs after this.
                    setVisibility(GONE);
                    OptionTradeGuideUtil.showStep8((BaseActivity)context,(ViewGroup) ((BaseActivity)context).findViewById(R.id.rel_optiontrade_guide));
                }

                // The profit selection is applied only when the profit adapter holds more than one
                // item. Otherwise the tap changes nothing but the guide step.
                if (profitAdapter.getItemCount() > 1) {
                    // Rebuilds the same title as setDataListAndSelectIndex, from the stored amount
                    // and fee. Example: amount 100 and fee 0.02 give a feePrice of 2. The rate
                    // part passes fee and 100 to NumberUtils.multiply and then appends a percent
                    // sign.
                    double feePrice = amount * fee;
                    String tipStr = context.getString(R.string.s2_107) + " " +
                            context.getString(R.string.s2_275, AppConfig.getInstance().getCurrencySymbol(),
                                    NumberUtils.formatLocalized(NumberUtils.formatPlain(feePrice)),
                                    NumberUtils.formatLocalized(NumberUtils.formatPlain(NumberUtils.multiply(fee, 100))) + "%");
                    SpannableString spannableString = new SpannableString(tipStr);
                    // titleLength marks where the s2_107 title ends inside tipStr. The title gets
                    // color_FFFFFF at 12dp, and everything after it (the space and the fee text)
                    // gets color_6D778B at 8dp. The true flag makes AbsoluteSizeSpan read the size
                    // as dip.
                    int titleLength = context.getString(R.string.s2_107).length();
                    int tipsLength = tipStr.length();
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFFFFF)), 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_6D778B)), titleLength, tipsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(8, true), titleLength, tipsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    titleAndFeeText.setText(spannableString);

                    // The new index is set on the adapter and the whole list is redrawn so it
                    // shows that index. The listener is told only after that.
                    profitAdapter.setSelectIndex(position);
                    profitAdapter.notifyDataSetChanged();
                    if (onItemProfitClickListener != null) {
                        onItemProfitClickListener.onItemSelected(item, view, position);
                    }
                }
            }
        });
        lossRecycler.setAdapter(lossAdapter = new StopLevelAdapter(getContext()));
        lossAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, View view, int position) {
                //引导页
                if(OptionTradeGuideUtil.currentStep == 7){
                    setVisibility(GONE);
                    OptionTradeGuideUtil.showStep8((BaseActivity)context,(ViewGroup) ((BaseActivity)context).findViewById(R.id.rel_optiontrade_guide));
                }
                // Follows the same rule as the profit list: with one item or none, a tap changes
                // only the guide step. Unlike the profit handler, this one does not rebuild the
                // title text.
                if (lossAdapter.getItemCount() > 1) {
                    lossAdapter.setSelectIndex(position);
                    lossAdapter.notifyDataSetChanged();
                    if (onItemLossClickListener != null) {
                        onItemLossClickListener.onItemSelected(item, view, position);
                    }
                }
            }
        });

        //关闭按钮
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to ClickTracker and the quick_tpsl_float_x event is
                // tracked. The panel is hidden before the guide check, so step 8 appears with the
                // panel already gone.
                ClickTracker.trackViewClick(view);
                setVisibility(GONE);
                EventTracker.track(context, "quick_tpsl_float_x");
                //引导页
                if(OptionTradeGuideUtil.currentStep == 7){
                    OptionTradeGuideUtil.showStep8((BaseActivity)context,(ViewGroup) ((BaseActivity)context).findViewById(R.id.rel_optiontrade_guide));
                }
            }
        });
    }

    /**
     * Loads both lists and refreshes the title and layout. A null profitList returns before
     * anything changes, including the stored fields, while lossList is passed on without a check.
     * isShowErrorTips only affects the arrow's bottom margin, and only when an anchor is set.
     */
    public void setDataListAndSelectIndex(List<StopProfitOrLossObj> profitList, List<StopProfitOrLossObj> lossList,
                                          int profitSelectIndex, int lossSelectIndex,
                                          double amount, double fee, double stopProfitPoint, double stopLossPoint,
                                          boolean isShowErrorTips) {
        if (profitList == null) {
            return;
        }
        this.profitSelectIndex = profitSelectIndex;
        this.lossSelectIndex = lossSelectIndex;
        this.amount = amount;
        this.fee = fee;
        this.stopProfitPoint = stopProfitPoint;
        this.stopLossPoint = stopLossPoint;
        // The last argument tells each adapter which list it drives: true for profit, false for
        // loss. Each adapter also gets its own point value along with the shared amount and fee.
        profitAdapter.setLevels(profitList, profitSelectIndex, amount, stopProfitPoint, fee, true);
        profitAdapter.notifyDataSetChanged();
        lossAdapter.setLevels(lossList, lossSelectIndex, amount, stopLossPoint, fee, false);
        lossAdapter.notifyDataSetChanged();

        // Builds the same fee title as the profit click handler; see the worked example there.
        double feePrice = amount * fee;
        String tipStr = context.getString(R.string.s2_107) + " " +
                context.getString(R.string.s2_275, AppConfig.getInstance().getCurrencySymbol(),
                        NumberUtils.formatLocalized(NumberUtils.formatPlain(feePrice)),
                        NumberUtils.formatLocalized(NumberUtils.formatPlain(NumberUtils.multiply(fee, 100))) + "%");
        SpannableString spannableString = new SpannableString(tipStr);
        int titleLength = context.getString(R.string.s2_107).length();
        int tipsLength = tipStr.length();
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFFFFF)), 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, titleLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_6D778B)), titleLength, tipsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(8, true), titleLength, tipsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleAndFeeText.setText(spannableString);

        stopLossText.setText(context.getString(R.string.s2_106));

        int[] loaction = new int[2];
        if (view_spilt_anchor != null) {
            view_spilt_anchor.getLocationOnScreen(loaction);
        }

        // The margins are changed in place on the existing layout params objects. There are three
        // cases: the new open rule with currentUserType 0, the new open rule with any other type,
        // and the older rule. In each case the arrow's bottom margin depends on whether an anchor
        // is set and error tips are shown, and then on whether LanguageUtils reports zh-TW.
        MarginLayoutParams scrollViewParams = (MarginLayoutParams) scrollView.getLayoutParams();
        MarginLayoutParams imgParams = (MarginLayoutParams) img_selectamount_rightarrow.getLayoutParams();
        if (isNewOpenRule) {
            if (currentUserType == 0) {
                scrollViewParams.topMargin = InputViewUtils.dpToPx(getContext(), 32);
                scrollViewParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 32);
                imgParams.topMargin = InputViewUtils.dpToPx(getContext(), 22);
                imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 32);
                if ((view_spilt_anchor != null && isShowErrorTips)) {
                    if (LanguageUtils.getLanguage(getContext()).equals("zh-TW")) {
                        imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 15.5f);
                    } else {
                        imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 6);
                    }
                } else {
                    imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 31.5f);
                }
            } else {
                scrollViewParams.topMargin = InputViewUtils.dpToPx(getContext(), 53);
                scrollViewParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 100);
                imgParams.topMargin = InputViewUtils.dpToPx(getContext(), 0);
                if ((view_spilt_anchor != null && isShowErrorTips)) {
                    if (LanguageUtils.getLanguage(getContext()).equals("zh-TW")) {
                        imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 30.5f);
                    } else {
                        imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 21);
                    }
                } else {
                    imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 70.5f);
                }

            }
        } else {
            scrollViewParams.topMargin = InputViewUtils.dpToPx(getContext(), 13f);
            scrollViewParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 32);
            imgParams.topMargin = InputViewUtils.dpToPx(getContext(), 0);
            // extra offset when anchored to the credit stop loss/profit split view
            int tap_height = 0;
            // tap_height adds 5dp to the bottom margins below only when the anchor's id is
            // view_credit_stop_loss_or_profit_spilt; otherwise it stays 0. For example, with error
            // tips shown and a language other than zh-TW, the margin is dpToPx of 21 plus dpToPx
            // of 5.
            if (view_spilt_anchor != null && view_spilt_anchor.getId() == R.id.view_credit_stop_loss_or_profit_spilt) {
                tap_height = InputViewUtils.dpToPx(getContext(), 5);
            }
            if ((view_spilt_anchor != null && isShowErrorTips)) {
                if (LanguageUtils.getLanguage(getContext()).equals("zh-TW")) {
                    imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 30.5f) + tap_height;
                } else {
                    imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 21) + tap_height;
                }
            } else {
                imgParams.bottomMargin = InputViewUtils.dpToPx(getContext(), 46.5f) + tap_height;
            }
        }
        // Each load starts the list at its top, wherever the panel was scrolled to before.
        scrollView.scrollTo(0,0);
    }

    public void setOnItemLossClick(OnItemSelectListener onItemLossClick) {
        this.onItemLossClickListener = onItemLossClick;
    }

    public void setOnItemProfitClick(OnItemSelectListener onItemProfitClick) {
        this.onItemProfitClickListener = onItemProfitClick;
    }

    /**
     * Stores the values that the margin cases in setDataListAndSelectIndex read. They take effect
     * only on the next call to that method.
     */
    public void setView_spilt_anchor(View view_spilt_anchor,boolean isNewOpenRule,int currentUserType) {

        this.view_spilt_anchor = view_spilt_anchor;
        this.isNewOpenRule = isNewOpenRule;
        this.currentUserType = currentUserType;
    }

    /**
     * Callback for level taps. It receives the adapter's item, the tapped view and its position,
     * and fires only when that list holds more than one item.
     */
    public interface OnItemSelectListener {
        void onItemSelected(Object item, View view, int position);
    }
}
