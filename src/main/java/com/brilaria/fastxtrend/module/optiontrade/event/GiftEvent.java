package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * Gift-pack request for the main trade screen: type 1 fetches the pack packId, 2 and 4 fetch the
 * loss gift pack, 3 and 6 switch to a trade tab, 5 refreshes after the profile changed.
 */
public class GiftEvent {

    private int type;
    private int packId;

    public int getType() {
        return type;
    }

    public GiftEvent setType(int type) {
        this.type = type;
        return this;
    }

    public int getPackId() {
        return packId;
    }
}
