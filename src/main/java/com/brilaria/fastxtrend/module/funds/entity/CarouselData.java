/*
 * Pairs a list of WinnerInfo entries with one currency string shared by all of them. The list
 * reference is stored and returned directly, so a change made through either reference is visible
 * through the other.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播
 */
public class CarouselData implements Serializable {
    private List<WinnerInfo> carousels;
    private String currency;

    public List<WinnerInfo> getCarousels() {
        return carousels;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCarousels(List<WinnerInfo> carousels) {
        this.carousels = carousels;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
