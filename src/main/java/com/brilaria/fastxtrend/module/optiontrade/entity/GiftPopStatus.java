package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

/**
 * Answer of /app/recharge/activity/gift/pop/status. Callers only check that the call succeeded,
 * so no fields are read from it.
 */
public class GiftPopStatus implements Serializable {
}
