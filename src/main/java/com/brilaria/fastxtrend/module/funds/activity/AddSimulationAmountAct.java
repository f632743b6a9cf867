/*
 * Runs a screen where the user tops up a demo account balance, either by typing an amount on an
 * in-app numeric keypad or by tapping one of the preset amounts loaded from the view model.
 * initView wires the keypad grid, preset grid, delete icon, text watcher and deposit button.
 * initViewModel then subscribes to two results and requests the preset data. The loaded
 * RechargeInfo is kept in fundsAccount, and each text change checks the entered amount plus the
 * current balance against its minimum and maximum. A valid submit goes to addDemoAmount, and
 * success closes the screen; the system keyboard, long-press menu and selection handles are
 * suppressed so the keypad is the only input.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.adapter.SimulationAmountAdapter;
import com.brilaria.fastxtrend.module.funds.entity.AmountTip;
import com.brilaria.fastxtrend.module.funds.entity.RechargeInfo;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardView;
import com.brilaria.trade211.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import listener.ViewClickListener;

/**
 * 模拟账户充值界面
 */
public class AddSimulationAmountAct extends BaseActivity {

    /**
     * Its text changes only through the keypad grid, the preset list and the delete icon, because
     * the soft keyboard and text selection are switched off.
     */
    private EditText amountEdit;
    /**
     * Supplies both the grid that receives key clicks and the key labels read by position.
     */
    private AmountKeyboardView keyboardView;
    private AppTextView depositButton;
    /**
     * 提示信息
     **/
    private TextView tipText;

    /**
     * Shows the currency symbol from AppConfig, the same prefix used in the maximum-limit tip.
     */
    private TextView symbolText;

    /**
     * 金额選擇
     **/
    private RecyclerView moneyRecyclerView;
    /**
     * Created with an empty list and filled in onFundsLoaded once the preset amounts arrive.
     */
    private SimulationAmountAdapter moneyAdapter;

    /**
     * 输入框的线条
     **/
    private View lineView;

    /**
     * Stays null until the preset request succeeds; while null, updateTipForAmount returns early,
     * so no limit tip appears for text entered before then.
     */
    private RechargeInfo fundsAccount;
    private OptionTradeViewModel4 viewModel;

    private ImageView deleteIcon;
    private GridView keyboardGrid;
    /**
     * 自定义键盘按键数据
     */
    private ArrayList<Map<String, String>> moneyList;

    /**
     * Must run after initView, because onFundsLoaded writes into moneyAdapter, which initView
     * creates.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
        // Observers are registered before the demo amounts are requested.
        viewModel.demoAmountAddLiveData().observe(this, this::onSubmitResult);
        viewModel.demoAmountListLiveData().observe(this, this::onFundsLoaded);
        viewModel.loadDemoAmountList();
    }

    /**
     * 充值结果
     */
    private void onSubmitResult(HttpResponse o) {
        // On success the screen closes; on failure the entered text stays so the user can retry
        // after the toast.
        if (o.isSuccess()) {
            finish();
        } else {
            showToast(o.getErrorInfo());
        }
    }

    /**
     * 模拟账户充值信息
     */
    private void onFundsLoaded(HttpResponse o) {
        // Stores the response for later limit checks; text already in the field is not re-checked
        // here, only on its next change.
        if (o.isSuccess()) {
            fundsAccount = (RechargeInfo) o.getData();
            List<AmountTip> amountTips = fundsAccount.getRechargeAmount();
            moneyAdapter.setItems(amountTips);
        } else {
            showToast(o.getErrorInfo());
        }
    }


    /**
     * Moving the cursor to the end makes later keypad presses append after the preset value;
     * setText also fires afterTextChanged, which refreshes the tip and button.
     */
    private void setAmountText(String amount) {
        amountEdit.setText(amount);
        amountEdit.setSelection(amountEdit.getText().length());
    }


    /**
     * 屏蔽输入框的光标插入和文本选择控制
     */
    private void disableEditorCursor(EditText editText) {
        // Uses reflection on TextView's private editor object to switch off the insertion handle
        // and selection controllers; if any lookup fails, the exception is printed and the editor
        // keeps its default handles.
        try {
            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObject = editor.get(editText);
            Class< ? > editorClass = Class.forName("android.widget.Editor");
            Field insertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            insertionControllerEnabledField.setAccessible(true);
            insertionControllerEnabledField.set(editorObject, false);
            Field selectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            selectionControllerEnabledField.setAccessible(true);
            selectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }


    /**
     * Starts the screen with no extras; all of its data comes from the view model.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddSimulationAmountAct.class);
        context.startActivity(intent);
    }

    private void initView() {
        amountEdit = findViewById(R.id.et_amount);
        depositButton = findViewById(R.id.tv_deposit);
        tipText = findViewById(R.id.tv_tip);
        symbolText = findViewById(R.id.tv_symbol);
        lineView = findViewById(R.id.view_line);
        deleteIcon = findViewById(R.id.et_del);
        deleteIcon.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                amountEdit.setText("");
            }
        });

        keyboardView = findViewById(R.id.keyboard_view);
        moneyRecyclerView = findViewById(R.id.rv_money_choose);
        // Keypad clicks go to onItemClickListener, which edits the field's text at the cursor
        // directly.
        keyboardGrid = keyboardView.getGridView();
        keyboardGrid.setOnItemClickListener(onItemClickListener);
        disableSoftKeyboard(amountEdit);

        // Key labels are looked up by grid position under the "name" key.
        moneyList = keyboardView.getKeyItems();
        moneyAdapter = new SimulationAmountAdapter(this, new ArrayList< AmountTip >());
        moneyRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moneyRecyclerView.setAdapter(moneyAdapter);
        // Tapping a preset replaces the whole field rather than inserting at the cursor.
        moneyAdapter.setClickListener(amount -> setAmountText(amount));
        symbolText.setText(AppConfig.getInstance().getCurrencySymbol());

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty text enables and tints the button, runs the limit check and shows the
                // delete icon; empty text hides the tip and resets the underline colour.
                if (!StringUtils.isEmpty(s.toString())) {
                    depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                    depositButton.setEnabled(true);
                    updateTipForAmount(s.toString());
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    tipText.setVisibility(View.GONE);
                    lineView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    deleteIcon.setVisibility(View.GONE);
                }
            }
        });

        depositButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // 统计-点击事件
                EventTracker.track(AddSimulationAmountAct.this, "topup_btn_topup_page_demo_qucik");
                // An amount rejected by isInvalidAmount shows the s3_149 tip with a red underline
                // and is not sent; otherwise the raw field text is submitted.
                if (StringUtils.isInvalidAmount(amountEdit.getText().toString())) {
                    tipText.setText(getResources().getString(R.string.s3_149));
                    tipText.setVisibility(View.VISIBLE);
                    lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                } else {
                    viewModel.addDemoAmount(amountEdit.getText().toString());
                }
            }
        });

        disableLongClickMenu(amountEdit);
    }

    /**
     * 根据输入金额校验最小/最大充值限制并显示提示
     */
    @SuppressLint("StringFormatInvalid")
    public void updateTipForAmount(String amount) {
        // No limits are known until the preset response has arrived.
        if (fundsAccount == null) {
            return;
        }
        fundsAccount.getMinAmount();

        String maxAmount = fundsAccount.getMaxAmount();

        String balance = fundsAccount.getBalance();

        depositButton.setEnabled(true);
        // Text that does not parse counts as 0.0. Example: amount "500", balance "1000", minimum
        // "2000" gives 1500 < 2000, so the s2_241 tip is shown.
        if (NumberUtils2.parseDouble(amount, 0.0) + NumberUtils2.parseDouble(balance, 0.0) < NumberUtils2.parseDouble(fundsAccount.getMinAmount(), 0.0)) {
            tipText.setText(getString(R.string.s2_241));
            tipText.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else {
            tipText.setVisibility(View.GONE);
            // The upper limit applies only when the maximum parses above zero. Example: maximum
            // "10000", balance "9000", amount "2000" gives 11000 > 10000, so the tip shows the
            // symbol plus the formatted maximum.
            if (NumberUtils2.parseDouble(fundsAccount.getMaxAmount(), 0.0) > 0.0 &&
                    NumberUtils2.parseDouble(amount, 0.0) + NumberUtils2.parseDouble(balance, 0.0) > NumberUtils2.parseDouble(fundsAccount.getMaxAmount(), 0.0)) {
                tipText.setText(getString(R.string.s2_242, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(maxAmount)));
                tipText.setVisibility(View.VISIBLE);
                lineView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));

            } else {
                tipText.setVisibility(View.GONE);
                lineView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
        }
    }

    @Override
    public void hideSystemUi() {

        // Sticky immersive mode hides the navigation and status bars; it is reapplied on every
        // focus change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * A null field is ignored. Long presses are consumed, so no text-selection menu opens from
     * them.
     */
    public void disableLongClickMenu(final EditText a) {
        if (a == null) {
            return;
        }
        try {
            a.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            a.setLongClickable(false);
            // Re-disables the editor handles on each touch-down and returns false, so normal touch
            // handling, such as placing the cursor, still runs.
            a.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableEditorCursor(a);
                    }
                    return false;
                }
            });
            // Returning false from onCreateActionMode stops the selection action mode from being
            // created.
            a.setCustomSelectionActionModeCallback(new android.view.ActionMode.Callback() {


                @Override
                public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(android.view.ActionMode mode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Positions 0 to 10 insert that key's label, 11 deletes, and higher positions do nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
            // 點擊事件埋點统计
            ClickTracker.trackItemClick(parent, view, position);
            if (position < 11) {
                String amount = amountEdit.getText().toString().trim();
                // 输入框为空时，忽略第 9、10 个按键
                boolean ignoredWhenEmpty = position == 9 || position == 10;
                if (ignoredWhenEmpty && StringUtils.isEmpty(amount)) {
                    return;
                }
                int selectionStart = amountEdit.getSelectionStart();
                int selectionEnd = amountEdit.getSelectionEnd();
                Editable editable = amountEdit.getEditableText();
                // With no selection, the label goes in at the cursor when it lies inside the text,
                // otherwise it is appended; a selection is replaced. Example: text "12" with the
                // cursor at 1 and key "5" gives "152".
                if ((selectionEnd - selectionStart) == 0) {
                    if (selectionStart >= 0 && selectionStart < editable.length()) {
                        editable.insert(selectionStart, moneyList.get(position).get("name"));
                    } else {
                        editable.append(moneyList.get(position).get("name"));
                    }
                } else {
                    editable.replace(selectionStart, selectionEnd, moneyList.get(position).get("name"));
                }
            } else if (position == 11) {
                // 删除键
                int selectionStart = amountEdit.getSelectionStart();
                int selectionEnd = amountEdit.getSelectionEnd();
                Editable editable = amountEdit.getEditableText();

                // With a bare cursor at 1 or later, the character before it is removed, for
                // example "152" with the cursor at 2 becomes "12"; a selection is removed whole; a
                // cursor at 0 changes nothing.
                if (selectionStart >= 1 && (selectionEnd - selectionStart) == 0) {
                    editable.delete(selectionStart - 1, selectionStart);
                } else if ((selectionEnd - selectionStart) > 0) {
                    editable.delete(selectionStart, selectionEnd);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_add_simulation_amount, true);
        setTitleText(getString(R.string.s2_237));
        // 页面埋点
        EventTracker.track(this, "view_topup_page_demo_qucik");
        // Views are set up before the view model so the adapter exists when the preset list
        // arrives.
        initView();
        initViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app language on each resume.
        LanguageUtils.applyLanguage(getBaseContext());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the system bars again whenever the window regains focus.
        hideSystemUi();
    }

    @Override
    protected void onGoBackClick() {
        super.onGoBackClick();
        // 埋点
        EventTracker.track(this, "back_icon_topup_page_demo_qucik");
    }

    // 禁用自定义键盘输入框的软键盘
    public void disableSoftKeyboard(EditText editText) {
        // The field can still take focus and show a cursor, but focusing it no longer opens the
        // system keyboard.
        editText.setShowSoftInputOnFocus(false);
    }
}
