/*
 * Serializable menu entry holding a name, a tag, an int type and an int red, all set together by
 * the constructor and changeable later through setters. The two static strings are declared
 * alongside, but nothing in this class compares tag to them.
 */
package com.brilaria.fastxtrend.module.analysis.entity;

import java.io.Serializable;

public class MenuItem2 implements Serializable {
    public static String TRADE_CHANCE = "tradeChance";
    public static String AI_NEWS = "AINews";

    String name;

    String tag;

    public MenuItem2(String name, String tag, int type, int red) {
        this.name = name;
        this.tag = tag;
        this.type = type;
        this.red = red;
    }
    public int getRed() {
        return red;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    int type;
    int red;

    public String getName() {
        return name;
    }
}
