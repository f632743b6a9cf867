package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * One withdrawal method from /app/cashOut/types: a tab of CashOutAct. A non-zero countryId opens
 * the dynamic (auto) page for that country; otherwise type picks the page.
 */
public class CashOutTab implements Serializable {
    private int type;
    private String name;
    private int countryId;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCountryId() {
        return countryId;
    }
}
