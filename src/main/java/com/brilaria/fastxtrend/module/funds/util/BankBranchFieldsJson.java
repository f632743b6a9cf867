/*
 * Holds a fixed JSON array describing two required, editable text fields, "branch_name" and
 * "branch_digit", plus a static string slot named cache that starts out null.
 */
package com.brilaria.fastxtrend.module.funds.util;

public class BankBranchFieldsJson {
    /**
     * The two objects share every key and value except name and title. Both set isRequired and
     * isCanUpdate to 1, type to 1, and cardLimitSize and fastLimitInput to 0, with empty value,
     * placeHolder and bankBranchJsonFile strings.
     */
    public static String fieldsJson = "[\n" +
            "  {\n" +
            "    \"bankBranchJsonFile\": \"\",\n" +
            "    \"bankBranchLastModifyTime\": null,\n" +
            "    \"bankFileds\": null,\n" +
            "    \"cardLimitSize\": 0,\n" +
            "    \"checkBoxTitle\": \"\",\n" +
            "    \"fastLimitInput\": 0,\n" +
            "    \"isCanUpdate\": 1,\n" +
            "    \"isRequired\": 1,\n" +
            "    \"name\": \"branch_name\",\n" +
            "    \"placeHolder\": \"\",\n" +
            "    \"title\": \"分行名称\",\n" +
            "    \"type\": 1,\n" +
            "    \"value\": \"\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"bankBranchJsonFile\": \"\",\n" +
            "    \"bankBranchLastModifyTime\": null,\n" +
            "    \"bankFileds\": null,\n" +
            "    \"cardLimitSize\": 0,\n" +
            "    \"checkBoxTitle\": \"\",\n" +
            "    \"fastLimitInput\": 0,\n" +
            "    \"isCanUpdate\": 1,\n" +
            "    \"isRequired\": 1,\n" +
            "    \"name\": \"branch_digit\",\n" +
            "    \"placeHolder\": \"\",\n" +
            "    \"title\": \"分行代码\",\n" +
            "    \"type\": 1,\n" +
            "    \"value\": \"\"\n" +
            "  }\n" +
            "]";
    /**
     * Starts as null and nothing in this class assigns it, so any value comes from callers.
     */
    public static String cache=null;
}
