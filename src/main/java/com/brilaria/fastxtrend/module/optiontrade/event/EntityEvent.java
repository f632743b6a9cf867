/*
 * Wraps one TipProtocol object, named by its fully qualified type. The constructor stores it, and
 * getObj and setObj read and replace that same reference.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class EntityEvent implements Serializable {
    com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol obj;

    public EntityEvent(com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol obj) {
        this.obj = obj;
    }

    public com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol getObj() {
        return obj;
    }

    public void setObj(com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol obj) {
        this.obj = obj;
    }
}
