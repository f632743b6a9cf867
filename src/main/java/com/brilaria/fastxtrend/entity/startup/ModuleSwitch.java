/*
 * Holds int switches from the startup configuration: a login and a register switch for each
 * sign-in method, a cashout error log switch and two pop-up switches, all through plain getters
 * and setters. Every field starts at 0 and stays 0 unless set.
 */
package com.brilaria.fastxtrend.entity.startup;

import java.io.Serializable;

public class ModuleSwitch implements Serializable {

    /**
     * Login and register switches are separate fields for each method, so a method can be on for
     * one and off for the other.
     */
    private int appleLogin;
    private int appleRegister;
    private int emailLogin;
    private int emailRegister;
    private int fbLogin;
    private int fbRegister;
    private int googleLogin;
    private int googleRegister;
    /**
     * This is an int like the others, and the shown code gives it no named values.
     */
    private int openCashoutErrorLog;
    private int phoneLogin;
    private int phoneRegister;
    /**
     * These are the two pop-up switches; popUpSwitch is the one the POPUPSWITCH constants are
     * named for.
     */
    private int leveragePopUpSwitch;
    private int popUpSwitch;


    /**
     * Values for popUpSwitch are 0 for closed and 1 for open. Because fields default to 0, an
     * unset switch reads as closed.
     */
    public final static int POPUPSWITCH_CLOSE = 0;
    public final static int POPUPSWITCH_OPEN = 1;

    public int getAppleLogin() {
        return appleLogin;
    }

    public int getAppleRegister() {
        return appleRegister;
    }

    public int getEmailLogin() {
        return emailLogin;
    }

    public int getEmailRegister() {
        return emailRegister;
    }

    public int getFbLogin() {
        return fbLogin;
    }

    public int getFbRegister() {
        return fbRegister;
    }

    public int getGoogleLogin() {
        return googleLogin;
    }

    public int getGoogleRegister() {
        return googleRegister;
    }

    public int getLeveragePopUpSwitch() {
        return leveragePopUpSwitch;
    }

    public int getOpenCashoutErrorLog() {
        return openCashoutErrorLog;
    }

    public int getPhoneLogin() {
        return phoneLogin;
    }

    public int getPhoneRegister() {
        return phoneRegister;
    }

    /**
     * Returns the raw int, so any value other than 0 or 1 matches neither constant.
     */
    public int getPopUpSwitch() {
        return popUpSwitch;
    }

    public void setAppleLogin(int appleLogin) {
        this.appleLogin = appleLogin;
    }

    public void setAppleRegister(int appleRegister) {
        this.appleRegister = appleRegister;
    }

    public void setEmailLogin(int emailLogin) {
        this.emailLogin = emailLogin;
    }

    public void setEmailRegister(int emailRegister) {
        this.emailRegister = emailRegister;
    }

    public void setFbLogin(int fbLogin) {
        this.fbLogin = fbLogin;
    }

    public void setFbRegister(int fbRegister) {
        this.fbRegister = fbRegister;
    }

    public void setGoogleLogin(int googleLogin) {
        this.googleLogin = googleLogin;
    }

    public void setGoogleRegister(int googleRegister) {
        this.googleRegister = googleRegister;
    }

    public void setLeveragePopUpSwitch(int leveragePopUpSwitch) {
        this.leveragePopUpSwitch = leveragePopUpSwitch;
    }

    public void setOpenCashoutErrorLog(int openCashoutErrorLog) {
        this.openCashoutErrorLog = openCashoutErrorLog;
    }

    public void setPhoneLogin(int phoneLogin) {
        this.phoneLogin = phoneLogin;
    }

    public void setPhoneRegister(int phoneRegister) {
        this.phoneRegister = phoneRegister;
    }

    public void setPopUpSwitch(int popUpSwitch) {
        this.popUpSwitch = popUpSwitch;
    }
}
