package com.brilaria.fastxtrend.module.im.entity;

import java.io.Serializable;

/**
 * Answer of /news/api/helpline/echat/click: the metadata the EChat login carries for this user.
 */
public class HelplineObj implements Serializable {
    private String metadata;

    public String getMetadata() {
        return metadata;
    }
}
