/*
 * Menu entry holding an int id, a title and an icon resource id. All three are set by the
 * constructor and can be changed later through setters.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class MenuItem2 implements Serializable {

    private int id;
    private String title;
    private int iconResId;

    /**
     * No no-arg constructor exists, so every item starts with all three values supplied.
     */
    public MenuItem2(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
