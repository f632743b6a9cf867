/*
 * Pairs a display text with a value of any type for a single-choice date, both set in the
 * constructor and replaceable.
 */
package app.funds;

import java.io.Serializable;

public class SingleSelectDate implements Serializable {

    /**
     * 日期文本
     */
    private String showText;

    /**
     * Typed as Object, so callers must cast it back to the type they stored.
     */
    private Object value;

    public SingleSelectDate(String showText, Object value) {
        this.showText = showText;
        this.value = value;
    }

    public String getShowText() {
        return showText;
    }

    public Object getValue() {
        return value;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SingleSelectDateObj{" +
                "showText='" + showText + '\'' +
                ", value=" + value +
                '}';
    }
}
