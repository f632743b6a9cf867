package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

/**
 * Answer of /user/tip/show. The trade screen only needs to know that the call succeeded, so no
 * fields are read from it.
 */
public class TipShowInfo implements Serializable {
}
