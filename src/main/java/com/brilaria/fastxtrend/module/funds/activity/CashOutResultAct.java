/*
 * Shows the result of a withdrawal described by a CashOutBankResObj passed in the intent, and lets
 * the user cancel it. initView fills the amount, fee, merge hint and cancel button. With exactly
 * one split entry it shows the net amount and the single destination account; with more than one
 * entry it hides those and lists the entries in a RecyclerView. A confirmed cancel sends each
 * split entry's orderId and payType through the view model, and onCancelResult then rewrites the
 * step views to show the cancelled state.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.entity.trade.CashOutBankResObj;
import com.brilaria.fastxtrend.module.funds.adapter.CashOutResultAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutCard2;
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel2;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import listener.ViewClickListener;

public class CashOutResultAct extends BaseActivity {
    private CashOutViewModel2 viewModel;
    ImageView stepTwoIcon;
    TextView stepTwoTitleView,withdrawAmountView,commissionView,netAmountView
            ,stepOneContentView,stepTwoContentView,cancelButton,commissionTempView,netAmountTextView,
            commissionTextView,mergeOrderView,arrivalAccountView;
    private View stepTwoBottomView,stepThreeView,tempView;
    private RecyclerView splitRecyclerView;
    CashOutResultAdapter splitAdapter;
    /**
     * May be null when the intent carries no data; initView and the cancel handler both check for
     * this.
     */
    private CashOutBankResObj bankResult;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashout_result,false);
        bankResult = (CashOutBankResObj) getIntent().getSerializableExtra("data");
        EventTracker.track(this,"whdw_result_show");
        observeViewModel();
        initView();

    }
    private void observeViewModel(){
        viewModel = ViewModelProviders.of(this)
                .get(CashOutViewModel2.class);
        viewModel.getCancelResult().observe(this,this::onCancelResult);

    }
    private void onCancelResult(HttpResponse response){
        if(response.isSuccess()){
            DialogToastUtils.showCustomToast(this,getString(R.string.s4_67),getResources().getDrawable(R.mipmap.img_withdraw_canclesuccess));
            // On success the cancel button and the later step views are hidden, and the second
            // step is switched to its finished icon and title.
            cancelButton.setVisibility(View.GONE);
            stepThreeView.setVisibility(View.GONE);
            stepTwoContentView.setVisibility(View.GONE);
            stepTwoBottomView.setVisibility(View.GONE);
            tempView.setVisibility(View.VISIBLE);

            stepTwoIcon.setImageResource(R.mipmap.img_cashout_res_stepdone);
            stepTwoTitleView.setText(getString(R.string.s4_68));
            // The returned data is cast to String and shown as a formatted time only when it is
            // non-null and the app currency is "USD".
            if (response.getData() != null && "USD".equals(AppConfig.getInstance().getCurrency())){
                stepTwoContentView.setVisibility(View.VISIBLE);
                stepTwoContentView.setText(TimeUtils.formatTime(this,(String) response.getData()));
            }
            // The adapter exists only for results with more than one split entry; here it rebinds
            // its rows after the cancel.
            if (splitAdapter != null) {
                splitAdapter.notifyDataSetChanged();
            }
        }else{
            showToast(response.getErrorInfo());
        }
    }
    public static void start(Context context, CashOutBankResObj bankResult){
        Intent intent = new Intent(context,CashOutResultAct.class);
        intent.putExtra("data",bankResult);
        context.startActivity(intent);
    }
    private void initView(){
        setTitleTextWithColor(getString(R.string.s4_25),getResources().getColor(R.color.white));
        View goback = findViewById(R.id.gobackView);
        ImageView finishAct = findViewById(R.id.iv_action_bar_right);
        mergeOrderView = findViewById(R.id.tv_merge_order);
        withdrawAmountView = findViewById(R.id.tv_withdrawal_amount);
        commissionTextView = findViewById(R.id.tv_commission_text);
        commissionTempView = findViewById(R.id.tv_commission_temp);
        commissionView = findViewById(R.id.tv_commission);
        netAmountTextView = findViewById(R.id.tv_net_amount_text);
        netAmountView = findViewById(R.id.tv_net_amount);
        arrivalAccountView = findViewById(R.id.tv_arrival_account);
        splitRecyclerView = findViewById(R.id.rv);
        cancelButton = findViewById(R.id.tv_cancle_withdrawal);
        stepOneContentView = findViewById(R.id.tv_step_one_content);
        stepTwoTitleView = findViewById(R.id.tv_step_two_title);
        stepTwoContentView = findViewById(R.id.tv_step_two_content);
        tempView = findViewById(R.id.view_temp);
        stepTwoIcon = findViewById(R.id.iv_step_two);
        stepTwoBottomView = findViewById(R.id.view_step_two_bottom);
        stepThreeView = findViewById(R.id.ll_step_three);

        finishAct.setImageResource(R.mipmap.icon_bank_selection_vietnam_close);
        // The back arrow is hidden, and the close icon on the right takes its place by calling
        // goBack.
        goback.setVisibility(View.INVISIBLE);
        finishAct.setVisibility(View.VISIBLE);
        finishAct.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(CashOutResultAct.this,"whdw_result_x_click");
                goBack();
            }
        });
        // Tapping the link in the step-one text posts an OptionTradeEvent2 on EventBus through
        // handleMessage.
        TextStyleUtil.setLinkText(stepOneContentView,R.string.s4_120,R.color.app_btn_bgcolor_v3,"",(msg) ->{
            return handleMessage(msg);
        } );
        if (bankResult != null){
            List<CashoutCard2> list = bankResult.getSplitList();
            // 提现金额
            withdrawAmountView.setText(bankResult.getSymbol() + NumberUtils.formatAmount(bankResult.getWithdrawAmt()));
            // A null or empty split list matches neither branch, so the net amount, account and
            // list views keep their layout defaults.
            if (list != null && list.size() == 1){
                commissionTempView.setText(commissionView.getText().toString());
                // 净额
                netAmountView.setText(bankResult.getSymbol() + NumberUtils.formatAmount(bankResult.getNetAmt()));
                // 到账账号
                arrivalAccountView.setText(list.get(0).getCardName() + "(" + list.get(0).getCardNum() + ")");
                splitRecyclerView.setVisibility(View.GONE);
            }else if (list != null && list.size() > 1){
                commissionTempView.setText(commissionView.getText().toString());
                // 分割提现信息
                netAmountView.setVisibility(View.GONE);
                netAmountTextView.setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so the account row still takes up its space in the
                // layout.
                arrivalAccountView.setVisibility(View.INVISIBLE);
                splitRecyclerView.setVisibility(View.VISIBLE);

                splitAdapter =  new CashOutResultAdapter(this,list,bankResult.getSymbol());
                splitRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                splitRecyclerView.setAdapter(splitAdapter);
            }

            // When NumberUtils.isScientificNumber accepts the fee, it is formatted with the
            // currency symbol; otherwise the raw fee text is shown and the net amount row is
            // hidden, even in the single-entry case.
            if (NumberUtils.isScientificNumber(bankResult.getFee())){
                commissionView.setText(bankResult.getSymbol() + NumberUtils.formatAmount(bankResult.getFee()));
            }else {
                commissionView.setText(bankResult.getFee());
                netAmountTextView.setVisibility(View.GONE);
                netAmountView.setVisibility(View.GONE);
            }
            // Copies the final fee text, so the mirror view always matches the fee just set.
            commissionTempView.setText(commissionView.getText().toString());
            // 是否需要显示撤销按钮
            if (bankResult.getCancelStatus() == 0){
                // 隐藏撤销按钮
                cancelButton.setVisibility(View.GONE);
            }else{
                // Any cancel status other than 0 shows the button.
                cancelButton.setVisibility(View.VISIBLE);
            }
            // 渲染合并提示内容
            if (!StringUtils.isEmpty(bankResult.getMergeOrderText())){
                // The merge hint is shown only when the result carries non-empty text.
                mergeOrderView.setText(bankResult.getMergeOrderText());
                mergeOrderView.setVisibility(View.VISIBLE);
            }else {
                mergeOrderView.setVisibility(View.GONE);
            }
        }
        // 撤销提现事件
        cancelButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (bankResult == null){
                    return;
                }
                // The confirm dialog opens only when there is at least one split entry; otherwise
                // the click does nothing.
                if (bankResult.getSplitList() != null && bankResult.getSplitList().size() != 0){
                    EventTracker.track(CashOutResultAct.this,"whdw_result_cancel_click");
                    EventTracker.track(CashOutResultAct.this,"whdw_cancel_popups_show");
                    DialogToastUtils.showAuthGuideDialog(CashOutResultAct.this,getString(R.string.s4_65),
                            getString(R.string.s4_37),
                            getString(R.string.s4_38),
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object value) {
                                    EventTracker.track(CashOutResultAct.this,"whdw_cancel_popups_ok");
                                    // Sends a single parameter, splitOrders, holding a JSON array
                                    // with one object per split entry; entries with cashout types
                                    // 1 and 2 give payType values "1" and "2", each paired with
                                    // its orderId.
                                    HashMap<String,String> params = new HashMap<>();
                                    JsonArray array = new JsonArray();
                                    List<CashoutCard2> list = bankResult.getSplitList();
                                    for(int i=0;i<list.size();i++){
                                        CashoutCard2 cashoutCard = list.get(i);
                                        JsonObject object = new JsonObject();
                                        object.addProperty("orderId",cashoutCard.getOrderId());
                                        object.addProperty("payType",String.valueOf(cashoutCard.getCashoutType()));
                                        array.add(object);
                                    }
                                    params.put("splitOrders",array.toString());
                                    // The outcome is delivered to onCancelResult through the
                                    // getCancelResult observer registered in onCreate.
                                    viewModel.cancelTransfer(params);
                                }
                                @Override
                                public void onCancel() {
                                    EventTracker.track(CashOutResultAct.this,"whdw_cancel_popups_no");
                                }
                            });
                }
            }
        });

    }

    /**
     * Returns false after posting OptionTradeEvent2 with the value 3; it ignores the message
     * itself.
     */
    private static boolean handleMessage(Message msg) {
        EventBus.getDefault().post(new OptionTradeEvent2(3));
        return false;
    }

}
