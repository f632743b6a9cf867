/*
 * Serializable data for one level-up notice: its level, tag image and rows of changes. Each row is
 * a LevelDescModel carrying name, text and color strings plus a flag that marks the confirm row.
 */
package com.brilaria.fastxtrend.module.accountlevel.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A level-up notice (/user/level/v2/notify/list): the tag image and the lines of what changed.
 */
public class LevelNotice implements Serializable {
    private int level;
    private String tagImageUrl;
    private List<LevelDescModel> descModels = new ArrayList<>();

    public int getLevel() {
        return level;
    }

    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public List<LevelDescModel> getDescModels() {
        // A null list is swapped for an empty one kept in the field, so callers always get a list
        // and later calls return that same list.
        if (descModels == null) {
            descModels = new ArrayList<>();
        }
        return descModels;
    }

    public static class LevelDescModel implements Serializable {
        private String name;
        private String text;
        private String color;
        /** The row appended by the dialog that holds its confirm button. */
        private boolean isConfirm;

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public boolean isConfirm() {
            return isConfirm;
        }

        /**
         * Sets the confirm flag and returns the row, so it can be chained when the row is created.
         */
        public LevelDescModel setPlaceholder(boolean isConfirm) {
            this.isConfirm = isConfirm;
            return this;
        }
    }
}
