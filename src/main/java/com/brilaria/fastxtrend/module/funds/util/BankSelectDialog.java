/*
 * Shows a bottom-anchored dialog that lists bank entries in a RecyclerView, with an optional
 * search box that filters the list as the text changes. The constructor sizes the window from the
 * top activity's screen height, inflates the layout and calls bindViews, which wires the adapter,
 * the empty-state views, the text watcher and the clear button. Typed text goes through
 * filterBanks into the adapter's search results, and clearing the text restores the full list.
 * Callers register a listener with setOnBankSelectListener, then call show. A tapped row goes
 * through onBankSelected, which notifies that listener and dismisses the dialog.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.brilaria.fastxtrend.module.funds.entity.BankFiledsObj;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.swipe.SwipeRecyclerView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class BankSelectDialog {

    Dialog dialog;
    Context context;

    SwipeRecyclerView recyclerView;
    TextView titleView;
    private TintLinearLayout searchLayout;
    AppEditText searchEdit;
    private LinearLayout emptyLayout;
    View closeView;
    private ImageView emptyImage;
    private AppCompatTextView emptyTipsView;
    private TintImageView clearButton;
    /**
     * Only seeds the adapter's selection in bindViews; getSelectedPosition reads the adapter, not
     * this field.
     */
    private int selectedPos;
    com.brilaria.fastxtrend.module.funds.adapter.BankSelectionAdapter adapter;
    OnBankSelectListener listener;
    private List<BankFiledsObj> bankList;
    /**
     * Controls whether the search box is visible and is also passed on to the adapter.
     */
    private boolean reverse;
    /**
     * Stays 0 until adjustWindowToContent first records a height, which every later call then
     * reuses.
     */
    int contentHeight = 0;
    private String title;
    String searchWord;

    /**
     * selectPos becomes the adapter's preselected row. title goes through StringUtils.nullToEmpty
     * before it is shown.
     */
    public BankSelectDialog(Context context, List<BankFiledsObj> banks, int selectPos, String title, boolean reverse, String searchWord) {
        selectedPos = selectPos;
        this.title = title;
        this.context = context;
        this.bankList = banks;
        this.reverse = reverse;
        this.searchWord=searchWord;
        // Every view lookup in bindViews depends on the content view, which is set on this dialog
        // a few lines below.
        dialog = new Dialog(context, R.style.dialog_trade);

        View v = View.inflate(context, R.layout.dialog_bank_selection_vietnam_lastest, null);
        // The screen size comes from BaseActivity.getTopActivity(), not from context, so the top
        // activity must be a BaseActivity or the cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) BaseActivity.getTopActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float height = dm.heightPixels;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // With more than 10 banks the window is screen height minus 96dp; with 10 or fewer, or a
        // null or empty list, it is half the screen. For example, a 2000px screen with 5 banks
        // gives 1000px.
        if (!ListUtils.isEmpty(bankList) && bankList.size() > 10) {
            wl.height = (int) (height - context.getResources().getDimensionPixelOffset(R.dimen.margin_96dp));
        } else {
            wl.height = (int) (height * 0.5f);
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_trade_ani);
        dialog.setContentView(v);
        bindViews(dialog);
        // Runs after bindViews so the dialog already has its content view when the same height
        // rule is pushed through onWindowAttributesChanged.
        refreshWindowHeight();
    }

    /**
     * Uses the same more-than-10 threshold as the constructor; the two must be changed together or
     * the height chosen here overrides the one set there.
     */
    private void refreshWindowHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) BaseActivity.getTopActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float height = dm.heightPixels;
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (!ListUtils.isEmpty(bankList) && bankList.size() > 10) {
            wl.height = (int) (height - context.getResources().getDimensionPixelOffset(R.dimen.margin_96dp));
        } else {
            wl.height = (int) (height * 0.5f);
        }
        dialog.onWindowAttributesChanged(wl);
    }

    /**
     * Every lookup goes through dialog.findViewById, so setContentView must have run first. An id
     * missing from the layout leaves a null field, and the later calls on it throw.
     */
    @SuppressLint("StringFormatInvalid")
    private void bindViews(Dialog dialog) {
        closeView = dialog.findViewById(R.id.view_close);
        recyclerView = dialog.findViewById(R.id.recycler_view);
        titleView = dialog.findViewById(R.id.tv_title);
        searchLayout = dialog.findViewById(R.id.tl_search);
        searchEdit = dialog.findViewById(R.id.et_product_search);
        emptyLayout = dialog.findViewById(R.id.ll_data_empty);
        emptyTipsView = dialog.findViewById(R.id.tv_empty_tips);
        // The search "no match" text is the default; the block below replaces it when there is no
        // list at all.
        emptyTipsView.setText(context.getResources().getString(R.string.s2_269));
        emptyImage = dialog.findViewById(R.id.iv_empty);
        clearButton = dialog.findViewById(R.id.iv_search_del);
        if (reverse) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        // With no banks, the empty view shows the two-line tip without an image and with a 40dp
        // top margin. afterTextChanged restores exactly this state when the query is cleared.
        if (ListUtils.isEmpty(bankList)) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
            emptyTipsView.setText(context.getResources().getString(R.string.s4_195) + "\n" + context.getResources().getString(R.string.s4_196));
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) emptyTipsView.getLayoutParams();
            param.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_40dp);
            emptyTipsView.setLayoutParams(param);
        }

        adapter = new com.brilaria.fastxtrend.module.funds.adapter.BankSelectionAdapter(context, 0, bankList, reverse);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Applied after setAdapter, so the adapter starts with the row passed to the constructor.
        adapter.setSelectedPosition(selectedPos);
        closeView.setOnClickListener(v -> dismissDialog(dialog, v));
        // Each row tap passes this dialog to onBankSelected, which dismisses it.
        adapter.setSelectionListener(bank -> onBankSelected(dialog, bank));
        titleView.setText(StringUtils.nullToEmpty(title));
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Logs an event only when the box gains focus, not when it loses it.
                    EventTracker.track(context, "tw_branch_search_click");
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible exactly while the box holds at least one character.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no source list there is nothing to filter, so the empty view stays up. Only
                // its image, text and margin change: the image, the no-match text and 16dp when
                // text is typed, and no image, the two-line tip and 40dp when the box is empty.
                if (ListUtils.isEmpty(bankList)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(s.toString())) {
                        emptyImage.setVisibility(View.VISIBLE);
                        emptyTipsView.setText(context.getResources().getString(R.string.s2_269));
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) emptyTipsView.getLayoutParams();
                        param.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
                        emptyTipsView.setLayoutParams(param);
                    } else {
                        emptyImage.setVisibility(View.GONE);
                        emptyTipsView.setText(context.getResources().getString(R.string.s4_195) + "\n" + context.getResources().getString(R.string.s4_196));
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) emptyTipsView.getLayoutParams();
                        param.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_40dp);
                        emptyTipsView.setLayoutParams(param);
                    }
                } else {
                    if (StringUtils.isNotEmpty(s.toString())) {
                        // filterBanks replaces the adapter's rows, so the empty check below must
                        // read adapter.getBanks() after this call, not bankList.
                        filterBanks(s.toString());
                        if (ListUtils.isNotEmpty(adapter.getBanks())) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty query puts the full list back with a null keyword instead of
                        // filtering on "".
                        adapter.resetBanks(bankList, null);
                        if (ListUtils.isNotEmpty(bankList)) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click statistics
                com.jjshome.mobile.datastatistics.d_2.i(v);
                // Setting empty text fires the TextWatcher, which hides this button and restores
                // the full list.
                searchEdit.setText("");
            }
        });
    }

    private void onBankSelected(Dialog dialog, BankFiledsObj bank) {
        // Redraws the rows, then notifies the listener only when both bankList and the listener
        // are non-null. It dismisses in every case, so the dialog closes even when no listener is
        // set.
        adapter.notifyDataSetChanged();
        if (bankList != null && listener != null) {
            listener.onSelect(bank);
        }
        dialog.dismiss();
    }

    /**
     * This is a case-insensitive substring match on getValue, lowercased with the default
     * locale. For example, the query "AB" matches "xaby". Every bank must have a non-null value,
     * or this throws NullPointerException.
     */
    private void filterBanks(String query) {
        List<BankFiledsObj> filteredList = new ArrayList<>();
        for (BankFiledsObj bank : bankList) {
            if (bank.getValue().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(bank);
            }
        }
        // Logs one of two events depending on whether the query matched anything.
        if (ListUtils.isNotEmpty(filteredList)) {
            EventTracker.track(context, "tw_branch_search_date");
        } else {
            EventTracker.track(context, "tw_branch_search_nodate");
        }
        // The query is passed along with the results so the adapter receives the search term as
        // well as the rows.
        adapter.showSearchResults(filteredList, query);
    }

    /**
     * Work is posted to the decor view so it runs after a layout pass. The height applied is
     * contentView.getHeight() from that pass, recorded only while contentHeight is 0, not the
     * value from the measure call.
     */
    private void adjustWindowToContent() {
        try {
            // 获取对话框的 Window
            View decorView = dialog.getWindow().getDecorView();
            WindowManager wm = dialog.getWindow().getWindowManager();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 找到内容容器
                        View contentView = decorView.findViewById(R.id.line_root);
                        // 手动测量内容高度
                        contentView.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                        Integer.MAX_VALUE >> 2,
                                        View.MeasureSpec.AT_MOST
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                        0,
                                        View.MeasureSpec.UNSPECIFIED
                                )
                        );
                        // Because this check runs once, later content changes do not resize the
                        // window unless contentHeight is reset to 0.
                        if (contentHeight == 0) {
                            contentHeight = contentView.getHeight();
                        }
                        // 调整 Window 的高度为内容高度
                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = contentHeight;
                        layoutParams.gravity = Gravity.BOTTOM; // 居底部显示
                        layoutParams.x = 0; // 水平位置
                        layoutParams.y = 0; // 垂直位置
                        // 强制更内容区域的高度
                        wm.updateViewLayout(decorView, layoutParams);
                    } catch (Exception e) {
                        // Failures inside the posted task are printed and swallowed, leaving the
                        // window at its earlier size.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        // The event is logged before the dialog is shown, each time show is called.
        EventTracker.track(dialog.getContext(), "tw_branch_show");
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Reads from the adapter, so it reflects the adapter's current selection rather than the
     * constructor's selectPos.
     */
    public int getSelectedPosition() {
        return adapter.getSelectedPosition();
    }

    public void setOnBankSelectListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    public interface OnBankSelectListener {
        void onSelect(BankFiledsObj bank);
    }
}
