/*
 * Holds two optional contact entries, an OpenImObj and a WhatsAppChannel, each read and written
 * through its own getter and setter; both stay null until set.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class ContactChannels implements Serializable {
    OpenImObj openIm;
    WhatsAppChannel whatsapp;

    public OpenImObj getOpenIm() {
        return openIm;
    }

    public WhatsAppChannel getWhatsapp() {
        return whatsapp;
    }

    public void setOpenIm(OpenImObj openIm) {
        this.openIm = openIm;
    }

    public void setWhatsapp(WhatsAppChannel whatsapp) {
        this.whatsapp = whatsapp;
    }
}
