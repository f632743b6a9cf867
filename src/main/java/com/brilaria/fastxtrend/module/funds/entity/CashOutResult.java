package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * Answer of a withdrawal (e.g. /app/cashOut/hongkong/transfer/insert): the amount taken and the
 * fee charged, as the server formats them.
 */
public class CashOutResult implements Serializable {
    private String amount;
    private String fee;

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }
}
