/*
 * Describes one product category: a name, a type code string and the list of product code strings
 * in it.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class ProductTypeItem implements Serializable {
    String name;
    List<String> productList;
    String productType;
    /**
     * These are not final, so any code can reassign them and they are not constant expressions. A
     * switch on productType cannot use them as case labels; compare with
     * TYPE_CODE_ONE.equals(productType) instead.
     */
    public static String TYPE_CODE_ZERO = "0";
    public static String TYPE_CODE_ONE = "1";
    public static String TYPE_CODE_TWO = "2";
    public static String TYPE_CODE_THREE = "3";
    public static String TYPE_CODE_FIVE = "5";
    public static String TYPE_CODE_SIX = "6";

    public List<String> getProductList() {
        return productList;
    }

    public String getProductType() {
        return productType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductList(List<String> productList) {
        this.productList = productList;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getName() {
        return name;
    }
}
