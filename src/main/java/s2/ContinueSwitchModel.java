/*
 * Serializable bean with two String fields and one shared default value.
 */
package s2;

import java.io.Serializable;

public class ContinueSwitchModel implements Serializable {
    /**
     * It is static but not final, so one assignment changes it for every user of the class.
     */
    public static String DEFAULT_VALUE = "1";
    private String openContinue;
    private String type;

    public String getOpenContinue() {
        return openContinue;
    }

    public String getType() {
        return type;
    }

    public void setOpenContinue(String openContinue) {
        this.openContinue = openContinue;
    }

    public void setType(String type) {
        this.type = type;
    }
}
