/*
 * Handles the confirm button of the retention dialog shown by FragmentCheckResponseCallback. It
 * first marks the activity as awaiting a funds result. Then it looks at which of four deposit
 * fragments the callback holds. If that fragment's deposit control is enabled, it appends
 * "_page_stay" to the fragment's source to form sourceTab, sets isChecked and clicks the control.
 * That click triggers the fragment's own deposit listener. Fragments of other types are left
 * untouched.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.DepositGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashInFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;

class StayConfirmClickHandler implements Handler.Callback {
    /**
     * This is the source of both the activity whose flag is set and the fragment whose button is
     * clicked.
     */
    final FragmentCheckResponseCallback outer;

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // The flag is set whatever happens next, including when the button is disabled and no
        // click follows.
        this.outer.activity.awaitingFundsResult = true;
        Fragment f = this.outer.fragment;

        if (f instanceof CashInFragment) {
            // An enabled check guards each click, so a disabled deposit control is never forced.
            // For example, source "home" yields sourceTab "home_page_stay" before the click.
            if (((CashInFragment) this.outer.fragment).depositButton.isEnabled()) {
                ((CashInFragment) this.outer.fragment).sourceTab = ((CashInFragment) this.outer.fragment).source + "_page_stay";
                ((CashInFragment) this.outer.fragment).isChecked = true;
                ((CashInFragment) this.outer.fragment).depositButton.performClick();
            }
        } else if (f instanceof DepositGiftPackFragment) {
            // Here the deposit control is named tvDeposit instead of depositButton.
            if (((DepositGiftPackFragment) this.outer.fragment).tvDeposit.isEnabled()) {
                ((DepositGiftPackFragment) this.outer.fragment).sourceTab = ((DepositGiftPackFragment) this.outer.fragment).source + "_page_stay";
                ((DepositGiftPackFragment) this.outer.fragment).isChecked = true;
                ((DepositGiftPackFragment) this.outer.fragment).tvDeposit.performClick();
            }
        } else if (f instanceof DepositFragment2) {
            if (((DepositFragment2) this.outer.fragment).depositButton.isEnabled()) {
                ((DepositFragment2) this.outer.fragment).sourceTab = ((DepositFragment2) this.outer.fragment).source + "_page_stay";
                ((DepositFragment2) this.outer.fragment).isChecked = true;
                ((DepositFragment2) this.outer.fragment).depositButton.performClick();
            }
        } else if (f instanceof RechargeGiftPackFragment) {
            if (((RechargeGiftPackFragment) this.outer.fragment).depositButton.isEnabled()) {
                ((RechargeGiftPackFragment) this.outer.fragment).sourceTab = ((RechargeGiftPackFragment) this.outer.fragment).source + "_page_stay";
                ((RechargeGiftPackFragment) this.outer.fragment).isChecked = true;
                ((RechargeGiftPackFragment) this.outer.fragment).depositButton.performClick();
            }
        }

        return false;
    }

    StayConfirmClickHandler(final FragmentCheckResponseCallback outer) {
        super();
        this.outer = outer;
    }
}
