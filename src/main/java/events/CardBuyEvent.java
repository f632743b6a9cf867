package events;

/**
 * A user's request to buy a VIP card package: which card, at what price, in which currency, from
 * which tab. payMode 0 pays from the balance with the password; any other value offers the
 * payment channels.
 */
public class CardBuyEvent {
    private int cardType;
    private String buyAmount;
    private String currencySymbol;
    private int position;
    private int payMode;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType == null ? 0 : cardType;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }
}
