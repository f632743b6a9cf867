/*
 * Bottom-sheet dialog that lists payout method types, remembers the row the user taps and, on
 * continue, opens either the card/UPI add screen or the wire transfer add screen with the contact
 * details the caller supplied. The caller builds it with a list of account infos, sets the name,
 * phone, address, email and beneficiary fields, then calls show(), which turns each account info
 * into a PayMethod, or showMethods(), which builds entries from a comma-separated type string. The
 * tapped row is held in selectedMethod, and the continue handler reads it to pick both the
 * destination and its tracking event.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.echat.cameralibrary.util.ScreenUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardIndiaAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddWireTransferAct;
import com.brilaria.fastxtrend.module.funds.adapter.StatusMethodAdapter;
import com.brilaria.fastxtrend.module.funds.entity.PayMethod;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;



import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import listener.ViewClickListener;

public class AddCardMethodDialog {

    BaseActivity activity;
    Dialog dialog;
    RecyclerView recyclerView;
    StatusMethodAdapter adapter;

    /**
     * Method the continue button acts on; null sends the user to the wire transfer screen instead
     * of the card screen.
     */
    PayMethod selectedMethod;
    List<WithdrawDetail.BankAccountInfo> methodTypes;
    List<WithdrawDetail.CountryInfo> countries;

    private String name;
    private String address;
    private String phone;
    private String email;
    private String firstName;
    private String lastName;
    private String birth;
    private String cashoutExplain;
    String beneficiaryName;
    String beneficiaryAddress;

    public AddCardMethodDialog(BaseActivity activity, List<WithdrawDetail.BankAccountInfo> list) {
        this.activity = activity;
        this.methodTypes = list;

        // The dialog spans the screen width, wraps its content and sits at the bottom; views are
        // bound here, so the list and buttons exist before either show method runs.
        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_selectm2addcard, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(activity);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialog_trade_ani);
        window.setGravity(Gravity.BOTTOM);
        bindViews(dialog);
    }

    private void bindViews(Dialog dialog) {
        /* 设置内容 */
        View close = dialog.findViewById(R.id.view_close);
        View btnContinue = dialog.findViewById(R.id.btn_continue);

        close.setOnClickListener(v -> onCloseClick(dialog, v));

        recyclerView = dialog.findViewById(R.id.recycler_view);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lm);
        adapter = new StatusMethodAdapter(activity);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onMethodClick);

        // Fields are read when the button is pressed, so setters called any time before the tap
        // still reach the next screen.
        btnContinue.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (selectedMethod != null) {
                    // Type 1 tracks the bank event and every other type, including 5 and 8 from
                    // showMethods, tracks the UPI event; the type itself is passed on unchanged.
                    if (1 == selectedMethod.getType()) {
                        EventTracker.track(v.getContext(), "continue_bank_add_new_card_withdraw");
                    } else {
                        EventTracker.track(v.getContext(), "continue_upi_add_new_card_withdraw");
                    }

                    CashOutAddCardIndiaAct.startWithData( activity, name, phone, address, email, selectedMethod.getType());
                } else {
                    // Reached when no row is selected, which after showMethods alone is the
                    // default, since that path sets no initial selection.
                    EventTracker.track(v.getContext(), "wire_add_floate_next");
                    // 进入添加 wire 界面
                    CashOutAddWireTransferAct.startWithInfo( activity, beneficiaryName, beneficiaryAddress);
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * The cast holds for the PayMethod rows this class adds; the adapter highlights the row and
     * the field records it for continue.
     */
    private void onMethodClick(Object v, View view, int position) {
        Logger.d("SelectMethod2AddCardUtil", "selectMethod2AddCardAdapter===onItemClick");
        //点击样式
        adapter.setSelectedPosition(position);
        selectedMethod = (PayMethod) v;
    }

    public void show() {
        // Each account info becomes a PayMethod with its name and type; a null or empty list
        // leaves typeList empty, so the early return keeps the dialog hidden.
        List<PayMethod> typeList = new ArrayList<>();
        if (methodTypes != null && methodTypes.size() > 0) {
            for (int i = 0; i < methodTypes.size(); i++) {
                PayMethod payMethod = new PayMethod(methodTypes.get(i).getName(), methodTypes.get(i).getType());
                typeList.add(payMethod);
            }
        }

        if (typeList.size() == 0) {
            return;
        }

        adapter.addItems(typeList);
        // The first method is preselected so continue works without a tap.
        selectedMethod = typeList.get(0);
        dialog.show();
    }

    /**
     * 展示通道信息
     */
    public void showMethods(String typeStr, List<WithdrawDetail.CountryInfo> countries) {
        // Stored before the empty check, so countries is replaced even when nothing is shown.
        this.countries = countries;

        // A null or empty string only logs and returns, leaving the dialog hidden.
        if (StringUtils.isEmpty(typeStr)) {
            Logger.d("SelectMethod2AddCardUtil", "空");
            return;
        }

        // Example: "5,8" yields two entries, s10_79 with type 5 and s10_80 with type 8; "5,5"
        // yields two type 5 entries; "3" or " 8" with a space matches nothing, so the dialog stays
        // hidden.
        String[] accountTypes = typeStr.split(",");

        List<PayMethod> typeList = new ArrayList<>();
        for (int i = 0; i < accountTypes.length; i++) {
            if ("5".equals(accountTypes[i])) {
                typeList.add(new PayMethod(activity.getString(R.string.s10_79), 5));
            }

            if ("8".equals(accountTypes[i])) {
                typeList.add(new PayMethod(activity.getString(R.string.s10_80), 8));
            }
        }

        if (typeList.isEmpty()) {
            return;
        }
        // selectedMethod is not set here, so continue takes the wire path unless a row is tapped
        // or an earlier show() set one.
        adapter.addItems(typeList);
        dialog.show();
    }

    private static void onCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Birth, first name and last name are only stored and returned; the continue handler does not
     * pass them to either screen.
     */
    public String getBirth() {
        return birth;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCashoutExplain(String cashoutExplain) {
        this.cashoutExplain = cashoutExplain;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
