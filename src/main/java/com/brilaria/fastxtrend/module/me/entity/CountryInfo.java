/*
 * Describes one country or nationality entry and derives sort keys from its cName. getPinyin
 * converts cName through PinyinUtils on its first call and caches the result, and getFirstLetter
 * builds on that cache to return an upper-case initial or "#". Both caches persist once filled, so
 * a later setCName does not refresh them unless setPinyin(null) and setFirstLetter(null) are
 * called first.
 */
package com.brilaria.fastxtrend.module.me.entity;

import com.brilaria.fastxtrend.tools.PinyinUtils;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.io.Serializable;

public class CountryInfo implements Serializable {

    private String code;

    private String cName;

    private String countryId;

    private String countryName;

    private String areaCode;

    private String currency;

    private String symbol;

    private String telCode;

    private String hasGender;

    private String nationalityId;

    private String nationalityName;


    private String firstLetter;

    private String pinyin;

    /**
     * The TYPE_ values are Strings, so compare them with equals rather than ==.
     */
    public static String TYPE_ONE="1";
    public static String TYPE_TWO="2";
    public static String TYPE_THREE="3";
    public static String TYPE_FOUR ="4";


    public String getAreaCode() {
        return areaCode;
    }

    public String getCode() {
        return code;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getHasGender() {
        return hasGender;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHasGender(String hasGender) {
        this.hasGender = hasGender;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    /**
     * Falls back to nationalityName whenever StringUtils.isEmpty reports countryName empty, so an
     * entry that carries only a nationality still shows a name. countryName has no plain getter
     * and is read only here.
     */
    public String getDisplayCountryName(){
        if(StringUtils.isEmpty(countryName)){
            return this.nationalityName;
        }else{
            return countryName;
        }
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    /**
     * Computed once and then cached. Calling getPinyin first fills the pinyin field, which is why
     * the following expression can read pinyin directly. For example, pinyin "abc" gives "A". An
     * empty pinyin gives "#", and a first character that is not A to Z after upper-casing, such as
     * "3", also ends as "#".
     */
    public String getFirstLetter() {
        if(firstLetter==null){
            String f=(getPinyin().length()>0) ? pinyin.substring(0, 1).toUpperCase() : "#";
            firstLetter=f;
            if (!f.matches("[A-Z]")) {
                firstLetter = "#";
            }
        }
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * A null cName is replaced by "#" before conversion, so PinyinUtils.getPinyin is never passed
     * null; the result is stored and returned on later calls.
     */
    public String getPinyin() {
        if(pinyin==null){
            String py= cName==null? "#" :cName;
            pinyin=PinyinUtils.getPinyin(py);
        }
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
