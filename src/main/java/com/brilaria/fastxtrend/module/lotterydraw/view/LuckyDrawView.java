/*
 * Animates a draw on a four-column prize grid backed by LotteryDrawAdapter. setImageList must come
 * before showResult, and setLuckyIndex must come before showResult too. showResult works out how
 * many steps end on luckyIndex, then posts a runnable that moves the highlight one cell per step,
 * slowing down over the last lap. It then returns to idle and hands the result to the listener.
 * The state decides whether the adapter's toggles are enabled.
 */
package com.brilaria.fastxtrend.module.lotterydraw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.lotterydraw.adapter.LotteryDrawAdapter;
import com.brilaria.fastxtrend.module.lotterydraw.fragment.LotteryDrawFragment;

import java.util.ArrayList;

import listener.OperationCallbackListener;
import s2.IconTextModel;
import s2.TaskInfoModel;

/**
 * The prize grid of the lucky draw: four columns, the prizes laid out as a ring. showResult runs
 * the highlight around the ring, slowing down, until it stops on the lucky index, then hands the
 * result to the listener.
 */
public class LuckyDrawView extends RecyclerView implements LotteryDrawAdapter.LotteryItemClickListener {

    private static final int COLUMNS = 4;
    /**
     * Full laps run before the last partial lap that lands on the lucky index.
     */
    private static final int ROUNDS = 3;
    private static final long FIRST_STEP_MILLIS = 60L;
    /**
     * Extra delay added per step during the last lap.
     */
    private static final long STEP_SLOWDOWN_MILLIS = 12L;

    private LotteryDrawAdapter adapter;
    private LotteryDrawFragment lotteryDrawFragment;
    private OperationCallbackListener operationCallbackListener;
    private int itemWidth;
    private int state = LotteryDrawFragment.STATE_IDLE;
    private int luckyIndex;
    /**
     * Kept between draws, so the next spin starts where the last one stopped.
     */
    private int currentIndex;
    private Runnable stepRunnable;

    public LuckyDrawView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setNestedScrollingEnabled(false);
    }

    public void setLotteryDrawFragment(LotteryDrawFragment fragment) {
        this.lotteryDrawFragment = fragment;
    }

    public void setOperationcallbacklistener(OperationCallbackListener listener) {
        this.operationCallbackListener = listener;
    }

    public void setLotteryItemWidth(int width) {
        // Stored so that an adapter created later by setImageList gets the same width.
        itemWidth = width;
        if (adapter != null) {
            adapter.updateViewWidth(width);
        }
    }

    public void setImageList(ArrayList<IconTextModel> prizes) {
        adapter = new LotteryDrawAdapter(prizes, this, COLUMNS);
        adapter.updateViewWidth(itemWidth);
        setAdapter(adapter);
    }

    public void setState(int state) {
        this.state = state;
        // Going idle cancels a pending spin, so the result callback never runs.
        if (state == LotteryDrawFragment.STATE_IDLE && stepRunnable != null) {
            removeCallbacks(stepRunnable);
            stepRunnable = null;
        }
        if (adapter != null) {
            adapter.setToggleEnabled(state == LotteryDrawFragment.STATE_IDLE);
        }
    }

    public void setLuckyIndex(int index) {
        this.luckyIndex = index;
    }

    public void showResult(TaskInfoModel result) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        setState(LotteryDrawFragment.STATE_ACTIVE);
        int count = adapter.getItemCount();
        // The double modulo keeps the offset non-negative. Example: count 8, current 6, lucky 2
        // gives ((−4 % 8) + 8) % 8 = 4, so steps = 24 + 4 = 28. (6 + 28) % 8 = 2, which is the
        // lucky cell.
        int steps = ROUNDS * count + ((luckyIndex - currentIndex) % count + count) % count;
        stepRunnable = new Runnable() {
            int done = 0;

            @Override
            public void run() {
                currentIndex = (currentIndex + 1) % count;
                adapter.setSelectedIndex(currentIndex);
                done++;
                if (done < steps) {
                    // Steps before the last lap wait 60 ms. After that each step adds 12 ms.
                    // Example: with 28 steps over 8 cells, done 27 waits 60 + 12 × 7 = 144 ms.
                    postDelayed(this, FIRST_STEP_MILLIS + STEP_SLOWDOWN_MILLIS * Math.max(0, done - (steps - count)));
                } else {
                    stepRunnable = null;
                    setState(LotteryDrawFragment.STATE_IDLE);
                    // The result is passed on only when a listener is set and the fragment is
                    // still added.
                    if (operationCallbackListener != null && lotteryDrawFragment != null && lotteryDrawFragment.isAdded()) {
                        operationCallbackListener.onOperation(result);
                    }
                }
            }
        };
        post(stepRunnable);
    }

    @Override
    public void onItemClick(@Nullable View toggleView) {
        if (toggleView != null) {
            // A toggle works only while idle.
            toggleView.setEnabled(state == LotteryDrawFragment.STATE_IDLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending step is removed, so no step or callback runs after the view is detached.
        if (stepRunnable != null) {
            removeCallbacks(stepRunnable);
            stepRunnable = null;
        }
        super.onDetachedFromWindow();
    }
}
