/*
 * Wraps a list of products, each a nested ProductModel holding contract, icon and name, together
 * with an Integer status. Both classes use setters that return this for chaining. status is boxed
 * and starts null, so comparing it with STATUS_ZERO or STATUS_ONE unboxes it and throws
 * NullPointerException. Check for null first.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class ProductListResult implements Serializable {
    private List<ProductModel> productModels;

    private Integer status;

    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;


    public List<ProductModel> getProductModels() {
        return productModels;
    }

    public Integer getStatus() {
        return this.status;
    }

    public ProductListResult setProductModels(List<ProductModel> models) {
        this.productModels = models;
        return this;
    }

    public ProductListResult setStatus(Integer status) {
        this.status = status;
        return this;
    }

    /**
     * A static nested class, so an instance needs no enclosing ProductListResult and serializes
     * without one.
     */
    public static final class ProductModel implements Serializable {

        private String contract;

        private String icon;

        private String name;

        public String getContract() {
            return contract;
        }

        public String getIcon() {
            return icon;
        }

        public ProductModel setContract(String str) {
            this.contract = str;
            return this;
        }

        public ProductModel setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public ProductModel setName(String name) {
            this.name = name;
            return this;
        }

        public String getName() {
            return this.name;
        }
    }

}
