/*
 * Carries an integer type and a novice-process flag. The one-argument constructor sets only the
 * type and leaves the flag false, while the other constructor sets both.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class NoviceEvent implements Serializable {
    /**
     * TYPE_ONE and TYPE_TWO are static but not final, so they are not compile-time constants.
     */
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;


    public NoviceEvent(int type) {
        this.type = type;
    }

    public NoviceEvent(boolean noviceProcess, int type) {
        this.noviceProcess = noviceProcess;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    int type;

    private boolean noviceProcess;

    public boolean isNoviceProcess() {
        return noviceProcess;
    }

    public void setNoviceProcess(boolean noviceProcess) {
        this.noviceProcess = noviceProcess;
    }

    public void setType(int type) {
        this.type = type;
    }
}
