package callback;

import com.brilaria.fastxtrend.module.funds.entity.RechargeRecord;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod.CardInfo;

import java.util.List;

/** What a withdrawal tab reports to its host screen (CashOutAct); a null argument leaves that value unchanged. */
public interface CashOutListener {
    void onBankListLoaded(List<RechargeRecord> bankList);

    void onBankCardsLoaded(List<CardInfo> bankList);

    /** Minimum amount and balance of the bank-card (BC) and wallet (W) withdrawals. */
    void onMinAmountUpdated(String cashMinAmountBC, String balanceBC, String cashMinAmountW, String balanceW);
}
