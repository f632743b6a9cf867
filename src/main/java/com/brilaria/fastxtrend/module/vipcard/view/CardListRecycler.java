/*
 * Shows card records in a horizontal RecyclerView, with a countdown bubble above it that slides
 * with the list as it scrolls. The scroll listener sets the bubble's left margin to the negative
 * scroll offset, so the bubble stays over the content. setCardRecords only stores the list, and
 * setShowBanner reads the first record at the moment it is called, so records must be set before
 * the banner is shown for the countdown text to appear.
 */
package com.brilaria.fastxtrend.module.vipcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.vipcard.entity.CardPackage;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class CardListRecycler extends LinearLayout {

    /**
     * Bubble container; its left margin is rewritten on every scroll while it is visible.
     */
    private RelativeLayout countdownLayout;

    private TextView countdownText;

    /**
     * Null until setCardRecords is called; read by setShowBanner and by the width adjustment in
     * adjustListWidth.
     */
    private List<CardPackage.CardRecord> cardRecords;

    /**
     * Holds the last value passed to setShowBanner.
     */
    private boolean showBanner = false;

    private String currencyUnit = "";

    public CardListRecycler(Context context) {
        super(context);
        initView(context);
    }

    public CardListRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardListRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CardListRecycler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Registers a one-shot global layout listener that measures item 0 and sets the list width to
     * that width times the record count, for example 120px times 3 records gives 360px. The
     * listener removes itself after its first call even when no item or no records were available,
     * so later layouts never resize the list.
     */
    private void adjustListWidth(final RecyclerView list) {
        list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (list.getLayoutManager() != null) {
                    View firstItem = list.getLayoutManager().findViewByPosition(0);
                    if (firstItem != null && ListUtils.isNotEmpty(cardRecords)) {
                        int singleItemWidth = measureItemWidth(firstItem);
                        int totalWidth = singleItemWidth * cardRecords.size();
                        ViewGroup.LayoutParams params = list.getLayoutParams();
                        params.width = totalWidth;
                        list.setLayoutParams(params);
                    }
                }
                list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * Measuring with UNSPECIFIED for both dimensions returns the item's natural width, not a width
     * limited by its parent.
     */
    private int measureItemWidth(View itemView) {
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int wrapWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemView.measure(widthSpec, heightSpec);
        return itemView.getMeasuredWidth();


    }

    private void initView(Context context) {

        // With attachToRoot true the layout's children are added to this LinearLayout, and the
        // returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_list_recycler, this, true);
        RecyclerView list01 = view.findViewById(R.id.recycler_item_01);
        countdownLayout = view.findViewById(R.id.rlt_amount_appoint_date_receive);
        countdownText = view.findViewById(R.id.tv_amount_appoint_date_receive);
        // The unit is read once at construction and prefixed to the first record's amount in the
        // bubble text.
        currencyUnit = AppConfig.getInstance().getCurrencyUnit();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list01.setLayoutManager(layoutManager);
        list01.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Negated so the bubble moves with the content: after scrolling 50px to the left
                // the offset is 50 and leftMargin becomes -50. The margin is only changed while
                // the bubble is visible and has RelativeLayout parameters.
                int offset = -recyclerView.computeHorizontalScrollOffset();
                if (countdownLayout.getVisibility() == View.VISIBLE && countdownLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) countdownLayout.getLayoutParams();
                    params.leftMargin = offset;
                    countdownLayout.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * The countdown text is replaced only when the first record is non-null and its UTC time
     * parses to a positive value; otherwise the bubble shows with its previous text. The tracking
     * event fires whenever the list is non-empty. Returns this for chaining.
     */
    public CardListRecycler setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
        if (showBanner) {
            countdownLayout.setVisibility(VISIBLE);
            if (ListUtils.isNotEmpty(cardRecords)) {
                CardPackage.CardRecord firstRecord = cardRecords.get(0);
                if (null != firstRecord) {
                    // A missing or unparsable value becomes 0 through the default, so it fails the
                    // positive check and leaves the text as it was.
                    long times = NumberUtils2.parseLong(firstRecord.getUtcTimes(),0L);
                    if (times > 0){
                        countdownText.setText(getContext().getString(R.string.s6_294,currencyUnit + firstRecord.getAmount(), TimeUtils.formatRemainTime(getContext(),times)));
                    }

                }
                EventTracker.track(MyApplication.instance, "card_countdown_bubble");

            }
        } else {
            countdownLayout.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Stores the list reference as given and refreshes nothing, so call it before setShowBanner.
     * Returns this for chaining.
     */
    public CardListRecycler setCardRecords(List<CardPackage.CardRecord> cardRecords) {
        this.cardRecords = cardRecords;
        return this;
    }

}
