/*
 * Models a two-level prompt list: a list of PromptGroup entries, each holding a level, a prompt
 * text, a check flag and a list of PromptItem entries with their own check flag. Setters return
 * the object they were called on, so calls chain, for example new
 * PromptItem().setId(id).setType(PromptItem.TYPE_ONE). Both nested types are static, so they can
 * be created without an outer instance.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;
import java.util.List;

public class OpenImPromptList implements Serializable {

    private List<PromptGroup> infoList;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * null until set.
     */
    public List<PromptGroup> getInfoList() {
        return infoList;
    }

    public OpenImPromptList setInfoList(List<PromptGroup> infoList) {
        this.infoList = infoList;
        return this;
    }

    public static class PromptItem implements Serializable {
        /**
         * Type codes are strings, so compare them with equals, not ==.
         */
        public static final String TYPE_ZERO = "0";
        public static final String TYPE_ONE = "1";

        private String content;
        private String id;
        private String type;
        private boolean isCheck;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public PromptItem setIsCheck(boolean check) {
            isCheck = check;
            return this;
        }

        public PromptItem setContent(String content) {
            this.content = content;
            return this;
        }

        public PromptItem setId(String id) {
            this.id = id;
            return this;
        }

        public PromptItem setType(String type) {
            this.type = type;
            return this;
        }
    }

    public static final class PromptGroup implements Serializable {

        private List<PromptItem> contentList;
        private String level;
        private String promptContent;
        /**
         * Explicitly false, the same value Java would give the field anyway.
         */
        private boolean isCheck = false;
        public boolean isCheck() {
            return isCheck;
        }

        public PromptGroup setIsCheck(boolean check) {
            isCheck = check;
            return this;
        }

        public List<PromptItem> getContentList() {
            return contentList;
        }

        public String getLevel() {
            return level;
        }

        public String getPromptContent() {
            return promptContent;
        }

        /**
         * Keeps the caller's list reference; later changes to that list show here.
         */
        public PromptGroup setContentList(List<PromptItem> contentList) {
            this.contentList = contentList;
            return this;
        }

        public PromptGroup setLevel(String level) {
            this.level = level;
            return this;
        }

        public PromptGroup setPromptContent(String promptContent) {
            this.promptContent = promptContent;
            return this;
        }
    }

}
