/*
 * Holds a user's profile as a Serializable bean: identity, nationality and address fields,
 * employment and income answers, US tax status, an about-you status with its UI version and
 * follow-up dialog, and a list of economic answers. Many values come as an id plus display-text
 * pair, such as countryId with countryName or employmentStatusId with employmentStatusText. The
 * two halves of each pair are set independently, so nothing here keeps them in step. Every member
 * is a plain getter or setter with no checks, so any value, including the list, may be null.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;
import java.util.List;

public class PersonalInfo implements Serializable {
    /**
     * These int and String flags are public static but not final, so an assignment to any of them
     * changes the value for every user of the class.
     */
    public static int FLAG_ONE = 1;
    public static int FLAG_ZERO = 0;

    public static int FLAG_ENABLED = 1;
    public static int FLAG_DISABLED = 0;

    /**
     * The status codes are Strings, so compare them with equals, not ==.
     */
    public static String STATUS_ONE = "1";
    public static String STATUS_TWO = "2";
    public static String STATUS_NINE = "9";

    /**
     * Unlike the flags above, these two are final and cannot be reassigned.
     */
    public static final String OPTION_TWO = "2";
    public static final String OPTION_ONE = "1";

    /**
     * This nested dialog belongs to the about-you flow; PopupDialog is itself Serializable, so it
     * is written out together with this object.
     */
    private PopupDialog ayRetPopModel;
    private String nationalityId;
    private String nationalityName;
    private String gender;
    private String idNumber;
    private String countryId;
    private String countryName;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * The birthday is kept as an opaque String; no date parsing happens here.
     */
    private String birthday;
    private String city;
    private String address;
    private String zipCode;
    private String employmentStatusId;
    private String employmentStatusText;
    /**
     * Unlike every other field, these two start with a capital letter, while their accessors still
     * use the AnnualNetIncome property names.
     */
    private String AnnualNetIncomeId;
    private String AnnualNetIncomeText;
    private String natureOfWorkId;
    private String natureOfWorkText;
    /**
     * US citizenship is a String, not a boolean, and is stored exactly as given.
     */
    private String usCitizen;
    private String usTaxId;
    private String sexText;

    /**
     * This is primitive, so it reads false until setCanModify(true) is called.
     */
    private boolean canModify;

    private String official;
    private String officialText;
    //关于你的
    private String aboutYouStatus;
    private String ayUiVersion;

    /**
     * The list is stored by reference as passed to the setter, so later changes to the caller's
     * list show through the getter.
     */
    private List<AnswerItem> economicModelList;

    public String getUsTaxId() {
        return usTaxId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public void setAboutYouStatus(String aboutYouStatus) {
        this.aboutYouStatus = aboutYouStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * No this. is needed here because the parameter is lowercase and the field is capitalized; if
     * the field were renamed to lowercase, this line would assign the parameter to itself.
     */
    public void setAnnualNetIncomeId(String annualNetIncomeId) {
        AnnualNetIncomeId = annualNetIncomeId;
    }

    public void setAnnualNetIncomeText(String annualNetIncomeText) {
        AnnualNetIncomeText = annualNetIncomeText;
    }

    public void setAyRetPopModel(PopupDialog ayRetPopModel) {
        this.ayRetPopModel = ayRetPopModel;
    }

    public void setAyUiVersion(String ayUiVersion) {
        this.ayUiVersion = ayUiVersion;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Passing null clears the list; there is no empty-list default.
     */
    public void setEconomicModelList(List<AnswerItem> economicModelList) {
        this.economicModelList = economicModelList;
    }

    public void setEmploymentStatusId(String employmentStatusId) {
        this.employmentStatusId = employmentStatusId;
    }

    public void setEmploymentStatusText(String employmentStatusText) {
        this.employmentStatusText = employmentStatusText;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public void setNatureOfWorkId(String natureOfWorkId) {
        this.natureOfWorkId = natureOfWorkId;
    }

    public void setNatureOfWorkText(String natureOfWorkText) {
        this.natureOfWorkText = natureOfWorkText;
    }

    public String getAboutYouStatus() {
        return aboutYouStatus;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public String getAddress() {
        return address;
    }

    public void setOfficialText(String officialText) {
        this.officialText = officialText;
    }

    public String getAnnualNetIncomeId() {
        return AnnualNetIncomeId;
    }

    public void setSexText(String sexText) {
        this.sexText = sexText;
    }

    public String getAnnualNetIncomeText() {
        return AnnualNetIncomeText;
    }

    public void setUsCitizen(String usCitizen) {
        this.usCitizen = usCitizen;
    }

    /**
     * Returns the same PopupDialog instance, so edits to it change this profile's dialog.
     */
    public PopupDialog getAyRetPopModel() {
        return ayRetPopModel;
    }

    public void setUsTaxId(String usTaxId) {
        this.usTaxId = usTaxId;
    }

    public String getAyUiVersion() {
        return ayUiVersion;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<AnswerItem> getEconomicModelList() {
        return economicModelList;
    }

    public String getEmploymentStatusId() {
        return employmentStatusId;
    }

    public String getEmploymentStatusText() {
        return employmentStatusText;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public String getNatureOfWorkId() {
        return natureOfWorkId;
    }

    public String getNatureOfWorkText() {
        return natureOfWorkText;
    }

    public String getOfficial() {
        return official;
    }

    public String getOfficialText() {
        return officialText;
    }

    public String getSexText() {
        return sexText;
    }

    public String getUsCitizen() {
        return usCitizen;
    }
}
