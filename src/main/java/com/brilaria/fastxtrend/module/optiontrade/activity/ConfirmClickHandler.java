/*
 * Handles the confirm button of the retention dialog built by FragmentResponseCallback. It marks
 * the activity as awaiting a funds result. Then, for whichever of four deposit fragments the
 * callback holds, it sets that fragment's sourceTab from its source plus a "_page_stay" suffix,
 * sets isChecked and clicks the deposit button. The click runs the fragment's own deposit
 * listener. A fragment of any other type gets no click.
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

class ConfirmClickHandler implements Handler.Callback {
    /**
     * Gives access to both the activity and the fragment that the status request was made for.
     */
    final FragmentResponseCallback outer;

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // This is set before the type checks, so it stays true even when no button is enabled and
        // nothing is clicked.
        this.outer.activity.awaitingFundsResult = true;
        Fragment f = this.outer.fragment;

        if (f instanceof CashInFragment) {
            // A disabled button is left alone, so the fragment's own rules for when a deposit may
            // start still hold. For example, with source "home" the click runs with sourceTab
            // "home_page_stay".
            if (((CashInFragment) this.outer.fragment).depositButton.isEnabled()) {
                ((CashInFragment) this.outer.fragment).sourceTab = ((CashInFragment) this.outer.fragment).source + "_page_stay";
                ((CashInFragment) this.outer.fragment).isChecked = true;
                ((CashInFragment) this.outer.fragment).depositButton.performClick();
            }
        } else if (f instanceof DepositGiftPackFragment) {
            // In this fragment the deposit control is tvDeposit rather than depositButton.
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

    ConfirmClickHandler(final FragmentResponseCallback outer) {
        super();
        this.outer = outer;
    }
}
