/*
 * Holds a default code, a default type and a list of ProductTypeItem entries. Nothing here checks
 * that the defaults match an entry in types. getTypes returns the stored list itself, which stays
 * null until set.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class ProductTypeConfig implements Serializable {
    String defaultCode;
    String defaultType;
    List<ProductTypeItem> types;

    public String getDefaultCode() {
        return defaultCode;
    }

    public String getDefaultType() {
        return defaultType;
    }

    public List<ProductTypeItem> getTypes() {
        return types;
    }

    public void setDefaultCode(String defaultCode) {
        this.defaultCode = defaultCode;
    }

    public void setDefaultType(String defaultType) {
        this.defaultType = defaultType;
    }

    public void setTypes(List<ProductTypeItem> types) {
        this.types = types;
    }
}
