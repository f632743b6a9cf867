/*
 * Shows a bank picker dialog anchored to the bottom of the screen. It lists BankFiledsObj entries
 * in a vertical SwipeRecyclerView through BankSearchAdapter and reports the tapped entry to a
 * BankSelectListener. The constructor inflates the layout and sizes the window from the list
 * length. It then wires the views in initViews and sizes the window again in updateHeight against
 * the top BaseActivity. A tap travels from the adapter's select listener to onBankSelected, which
 * refreshes the rows, notifies the listener and closes the dialog. Call setListener before show()
 * so that a selection gets reported.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.language.AppEditText;
import com.common.lib.tint.TintImageView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.adapter.BankSearchAdapter;
import com.brilaria.fastxtrend.module.funds.entity.BankFiledsObj;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.swipe.SwipeRecyclerView;
import com.brilaria.trade211.R;

import java.util.List;

public class BankSelectDialog2 {
    Context context;
    BankSearchAdapter adapter;
    Dialog dialog;
    View closeView;
    TextView titleView;
    SwipeRecyclerView recyclerView;
    AppEditText searchInput;
    private LinearLayout emptyLayout;
    private AppCompatTextView footerText;
    /**
     * The initial highlighted row, handed to the adapter in initViews. After that the adapter
     * holds the current selection, which is why getSelectedPosition reads it there.
     */
    private int selectedPos;
    private boolean showSearch;
    private List<BankFiledsObj> bankList;
    private String title;
    /**
     * Receives the picked entry. It stays null until setListener is called, and until then a tap
     * only closes the dialog.
     */
    BankSelectListener listener;
    String searchText;
    private ImageView headerIcon;
    private TintImageView closeIcon;
    private TintLinearLayout contentLayout;

    public BankSelectDialog2(Activity act, List<BankFiledsObj> data, int selectedPos, String title) {
        this.selectedPos = selectedPos;
        this.title = title;
        context = act;
        bankList = data;
        dialog = new Dialog(act, R.style.dialog_trade);
        View root = View.inflate(act, R.layout.dialog_bank_selection_auto, null);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        lp.width = dm.widthPixels;
        // A null or empty list, or one with at most ten entries, takes half the screen: on a
        // display 2000 px tall, lp.height becomes 1000. Longer lists fill the screen height minus
        // the margin_96dp pixel offset, which leaves a strip above the dialog.
        if (ListUtils.isEmpty(data) || data.size() <= 10) {
            lp.height = (int) (height * 0.5f);
        } else {
            lp.height = height - act.getResources().getDimensionPixelOffset(R.dimen.margin_96dp);
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_trade_ani);
        dialog.setContentView(root);

        // initViews looks its views up through the dialog, so it has to run after setContentView.
        initViews(dialog);
        updateHeight();
    }

    /**
     * Reapplies the same ten-entry height rule, this time using the display of
     * BaseActivity.getTopActivity(), and sets the width to MATCH_PARENT instead of the pixel
     * width. onWindowAttributesChanged then pushes the changed params to the window. The cast
     * throws ClassCastException if the top activity is not a BaseActivity.
     */
    private void updateHeight() {
        BaseActivity activity = (BaseActivity) BaseActivity.getTopActivity();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (ListUtils.isEmpty(bankList) || bankList.size() <= 10) {
            lp.height = (int) (height * 0.5f);
        } else {
            lp.height = height - context.getResources().getDimensionPixelOffset(R.dimen.margin_96dp);
        }
        dialog.onWindowAttributesChanged(lp);
    }

    int contentHeight = 0;

    @SuppressLint("StringFormatInvalid")
    private void initViews(final Dialog dialog) {
        closeView = dialog.findViewById(R.id.view_close);
        recyclerView = dialog.findViewById(R.id.recycler_view);
        titleView = dialog.findViewById(R.id.tv_title);

        // The adapter is built with type 0 and with showSearch still false, because nothing in
        // this class assigns showSearch.
        adapter = new BankSearchAdapter(context, 0, bankList, showSearch);
        adapter.setSelectedPosition(selectedPos);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        closeView.setOnClickListener(view -> {
            dismissDialog(dialog, view);
        });
        adapter.setSelectListener(bankInfo -> {
            onBankSelected(dialog, bankInfo);
        });

        // A null or empty title leaves the layout's default title text in place.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Runs when the adapter reports a tap. It redraws the rows so the new selection shows, and
     * passes the entry on only when both bankList and listener are non-null. It dismisses the
     * dialog in every case, even when no listener was notified.
     */
    private void onBankSelected(Dialog dialog, BankFiledsObj bankInfo) {
        // Update adapter and notify listener
        adapter.notifyDataSetChanged();
        if (bankList != null) {
            if (listener != null) {
                listener.onSelected(bankInfo);
            }
        }
        dialog.dismiss();
    }

    /**
     * Posts to the decor view so that the measurement runs after the window has laid out. The
     * first measured height of line_root is cached in contentHeight and reused on later calls. The
     * window is then pinned to the bottom at full width with that height. Any exception is printed
     * and ignored.
     */
    private void adjustHeightAfterLayout() {
        try {
            View decorView = dialog.getWindow().getDecorView();
            WindowManager windowManager = dialog.getWindow().getWindowManager();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View lineRoot = decorView.findViewById(R.id.line_root);
                        lineRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        if (contentHeight == 0) {
                            contentHeight = lineRoot.getHeight();
                        }
                        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
                        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attr.height = contentHeight;
                        attr.gravity = Gravity.BOTTOM;

                        attr.x = 0;
                        attr.y = 0;
                        windowManager.updateViewLayout(decorView, attr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Reads the position from the adapter, so it reflects the latest tap rather than the
     * selectedPos passed to the constructor.
     */
    public int getSelectedPosition() {
        return adapter.getSelectedPosition();
    }

    public void setListener(BankSelectListener l) {
        this.listener = l;
    }

    public void show() {
        dialog.show();
    }

    public interface BankSelectListener {
        void onSelected(BankFiledsObj item);
    }
}
