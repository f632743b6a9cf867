/*
 * Wraps one LossBackHome object in the field mObj. The constructor stores it, and getObj and
 * setObj read and replace it.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class LossbackEvent implements Serializable {
    com.brilaria.fastxtrend.module.lossback.entity.LossBackHome mObj;

    public LossbackEvent(com.brilaria.fastxtrend.module.lossback.entity.LossBackHome obj) {
        this.mObj = obj;
    }

    public com.brilaria.fastxtrend.module.lossback.entity.LossBackHome getObj() {
        return mObj;
    }

    public void setObj(com.brilaria.fastxtrend.module.lossback.entity.LossBackHome obj) {
        this.mObj = obj;
    }
}
