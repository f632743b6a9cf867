/*
 * Serializable withdrawal split options: the wallets, bank accounts and currencies on offer,
 * beneficiary details, and whether a new bank may be added.
 */
package com.brilaria.fastxtrend.entity.trade

import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail
import java.io.Serializable

data class CashOutBCSpiltObj(

    val split: Boolean,
    val overAmount: String,
    val canAddNewBank: Boolean,
    val wallets: List<CashoutWalletObj>,
    val banks: List<WithdrawDetail.BankAccountInfo>,
    val currencys: List<CashOutCurrencyObj>,
    val beneficiaryAddress: String,
    val beneficiaryName: String

): Serializable
