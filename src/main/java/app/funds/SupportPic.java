/*
 * Describes one picture kind through a card type, a back value, width, height, icon and name, all
 * set through setters and defaulting to 0 or null.
 */
package app.funds;

import java.io.Serializable;

/**
 * 支持的拍照信息
 */
public class SupportPic implements Serializable {

    /**
     * KIND_4 is defined as KIND_1 and so equals 1; a stored 1 matches both constants and cannot
     * tell them apart.
     */
    public static final int KIND_1 = 1, KIND_2 = 2, KIND_3 = 3, KIND_4 = KIND_1;

    private int back;
    private int cardType;
    private int height;
    private String icon;
    private String name;
    private int width;

    public int getBack() {
        return back;
    }

    public int getCardType() {
        return cardType;
    }

    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public void setBack(int back) {
        this.back = back;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getName() {
        return name;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
