/*
 * Serializable pair of an image reference String and a canTest boolean, which starts false until
 * setCanTest(true) is called.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String image;
    private boolean canTest;

    public String getImage() {
        return image;
    }

    public boolean isCanTest() {
        return canTest;
    }

    public void setCanTest(boolean canTest) {
        this.canTest = canTest;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
