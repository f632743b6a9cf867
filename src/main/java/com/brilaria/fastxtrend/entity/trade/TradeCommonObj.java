/*
 * Holds the stop and point settings that both trade kinds share, as plain fields that subclasses
 * such as TradeProduct extend with their own. The points, their limits, the two rates, pointValue
 * and investmentAmount have setters. The credit limits, pointStep, calculatePoint, calPointStep,
 * minMovePoint, ykDouble, defaultStopLoss and stopPlRange have getters only, so they keep the
 * values the object arrives with. Cloneable lets a caller take a copy, change the settable values
 * on it and leave the original as it was.
 */
package com.brilaria.fastxtrend.entity.trade;

import java.io.Serializable;
import java.util.List;

/**
 * What products and orders of both trade kinds share: the id and product code, and the stop-loss /
 * take-profit settings (points, their limits, the rates against the invested amount) with the
 * point arithmetic (pointValue per point, pointStep and calculatePoint for the price-to-point step).
 */
public class TradeCommonObj implements Serializable, Cloneable {
    private String id;
    /**
     * These are the current stop-loss and take-profit points, which a copy may change. The min,
     * max and oneHundred fields that follow are their limits and can also be set.
     */
    private double stopLossPoint;
    private double stopProfitPoint;
    private double maxStopLoss;
    private double maxStopProfit;
    private double minStopLoss;
    private double minStopProfit;
    private double oneHundredStopLoss;
    private double oneHundredStopProfit;
    /**
     * The credit limits have getters only, so nothing in this class can change them once an object
     * holds them, not even on a clone.
     */
    private double creditMaxStopLoss;
    private double creditMaxStopProfit;
    private double creditMinStopLoss;
    private double creditMinStopProfit;
    private double stopLossRate;
    private double stopProfitRate;
    /**
     * Any of these doubles missing from the source stays 0. Code that divides by pointValue,
     * pointStep or calPointStep has to check for zero first.
     */
    private double pointValue;
    private double pointStep;
    private double calculatePoint;
    private double calPointStep;
    private double minMovePoint;
    private double ykDouble;
    private String defaultStopLoss;
    /**
     * This is null when no range was supplied, and it is the one reference field that can change
     * in place.
     */
    private List<String> stopPlRange;
    private double investmentAmount;

    public double getStopLossPoint() {
        return stopLossPoint;
    }

    public void setStopLossPoint(double stopLossPoint) {
        this.stopLossPoint = stopLossPoint;
    }

    public double getStopProfitPoint() {
        return stopProfitPoint;
    }

    public void setStopProfitPoint(double stopProfitPoint) {
        this.stopProfitPoint = stopProfitPoint;
    }

    public double getMaxStopLoss() {
        return maxStopLoss;
    }

    public void setMaxStopLoss(double maxStopLoss) {
        this.maxStopLoss = maxStopLoss;
    }

    public double getMaxStopProfit() {
        return maxStopProfit;
    }

    public void setMaxStopProfit(double maxStopProfit) {
        this.maxStopProfit = maxStopProfit;
    }

    public double getMinStopLoss() {
        return minStopLoss;
    }

    public void setMinStopLoss(double minStopLoss) {
        this.minStopLoss = minStopLoss;
    }

    public double getMinStopProfit() {
        return minStopProfit;
    }

    public void setMinStopProfit(double minStopProfit) {
        this.minStopProfit = minStopProfit;
    }

    public double getOneHundredStopLoss() {
        return oneHundredStopLoss;
    }

    public void setOneHundredStopLoss(double oneHundredStopLoss) {
        this.oneHundredStopLoss = oneHundredStopLoss;
    }

    public double getOneHundredStopProfit() {
        return oneHundredStopProfit;
    }

    public void setOneHundredStopProfit(double oneHundredStopProfit) {
        this.oneHundredStopProfit = oneHundredStopProfit;
    }

    public double getCreditMaxStopLoss() {
        return creditMaxStopLoss;
    }

    public double getCreditMaxStopProfit() {
        return creditMaxStopProfit;
    }

    public double getCreditMinStopLoss() {
        return creditMinStopLoss;
    }

    public double getCreditMinStopProfit() {
        return creditMinStopProfit;
    }

    public double getStopLossRate() {
        return stopLossRate;
    }

    public void setStopLossRate(double stopLossRate) {
        this.stopLossRate = stopLossRate;
    }

    public double getStopProfitRate() {
        return stopProfitRate;
    }

    public void setStopProfitRate(double stopProfitRate) {
        this.stopProfitRate = stopProfitRate;
    }

    public double getPointValue() {
        return pointValue;
    }

    public void setPointValue(double pointValue) {
        this.pointValue = pointValue;
    }

    public double getPointStep() {
        return pointStep;
    }

    public double getCalculatePoint() {
        return calculatePoint;
    }

    public double getCalPointStep() {
        return calPointStep;
    }

    public double getInvestmentAmount() {
        return investmentAmount;
    }

    public void setInvestmentAmount(double investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public double getMinMovePoint() {
        return minMovePoint;
    }

    public double getYkDouble() {
        return ykDouble;
    }

    public String getDefaultStopLoss() {
        return defaultStopLoss;
    }

    public List<String> getStopPlRange() {
        return stopPlRange;
    }

    /** A field-by-field copy, so a dialog can edit prices and limits without touching the original. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field as it stands: the doubles by value and the references as
        // the same objects. The Strings cannot change, but stopPlRange is one shared list, so
        // editing its contents through the copy also changes the original. The caller casts the
        // Object result back to the subclass it cloned.
        return super.clone();
    }
}
