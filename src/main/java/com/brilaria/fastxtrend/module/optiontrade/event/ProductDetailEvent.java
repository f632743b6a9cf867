/*
 * Holds one ProductListResult.ProductModel in productDetailObj. getProductDetail returns null
 * until setProductDetail is called, and that setter returns this for chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.optiontrade.entity.ProductListResult;

import java.io.Serializable;

public class ProductDetailEvent implements Serializable {

    private ProductListResult.ProductModel productDetailObj;

    public ProductListResult.ProductModel getProductDetail() {
        return productDetailObj;
    }

    public ProductDetailEvent setProductDetail(ProductListResult.ProductModel productDetailObj) {
        this.productDetailObj = productDetailObj;
        return this;
    }
}
