package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the "About you" economic profile (/user/profile/select/economicque): its id,
 * the hint shown under it and the options to pick from.
 */
public class EconomicQuestion implements Serializable {
    private String queId;
    private String hint;
    private List<OptionEntity> options;

    public String getQueId() {
        return queId;
    }

    public String getHint() {
        return hint;
    }

    public List<OptionEntity> getOptions() {
        return options;
    }
}
