/*
 * Serializable bean holding one number as a String. It is null until set, so parse it before use.
 */
package s2;

import java.io.Serializable;

public class NumModel implements Serializable {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
