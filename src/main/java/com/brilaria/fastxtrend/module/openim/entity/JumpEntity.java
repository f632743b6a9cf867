/*
 * Serializable pair of display content and an integer jump value with plain accessors. The fields
 * are package-private.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class JumpEntity implements Serializable {
    public static int instanceCount;
    String content;
    int jump;

    public String getContent() {
        return content;
    }

    public int getJump() {
        return jump;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }
}
