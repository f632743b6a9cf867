package com.brilaria.fastxtrend.module.share.entity;

/**
 * One share target in a share panel: its icon, its label and the type code the click handler
 * switches on (2 Facebook, 3 WhatsApp, 6 other apps, 7 save to album, 8 Messenger).
 */
public class ShareItem {
    private final int iconRes;
    private final String name;
    private final int type;

    public ShareItem(int iconRes, String name, int type) {
        this.iconRes = iconRes;
        this.name = name;
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
