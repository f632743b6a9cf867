/*
 * Groups a count string with a list of ProblemType entries, each holding a description and an int
 * type. Both classes use chainable setters that return this.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;
import java.util.List;

public class ProblemTypeList implements Serializable {


    /**
     * Stored separately from typeList, so nothing here makes it equal typeList.size().
     */
    private String count;

    private List<ProblemType> typeList;

    public String getCount() {
        return count;
    }

    public List<ProblemType> getTypeList() {
        return typeList;
    }

    public ProblemTypeList setCount(String count) {
        this.count = count;
        return this;
    }

    public ProblemTypeList setTypeList(List<ProblemType> typeList) {
        this.typeList = typeList;
        return this;
    }

    public static class ProblemType implements Serializable {
        /**
         * Eight named codes for type, 1 to 8. setType accepts any int, and an unset type is 0.
         */
        public static final int DESC_TYPE_1 = 1;
        public static final int DESC_TYPE_2 = 2;
        public static final int DESC_TYPE_3 = 3;
        public static final int DESC_TYPE_4 = 4;
        public static final int DESC_TYPE_5 = 5;
        public static final int DESC_TYPE_6 = 6;
        public static final int DESC_TYPE_7 = 7;
        public static final int DESC_TYPE_8 = 8;

        private String desc;

        private int type;

        public String getDesc() {
            return desc;
        }

        public int getType() {
            return type;
        }

        public ProblemType setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public ProblemType setType(int type) {
            this.type = type;
            return this;
        }
    }
}
