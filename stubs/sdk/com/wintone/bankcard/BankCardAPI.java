// Stand-in for the Wintone bank-card OCR kernel (com.wintone.bankcard.BankCardAPI), a device
// library that reads card numbers from camera frames. Nothing is recognized here: every frame
// answers "no card", unless a test has set the card the next frame shows (setNextCard).
package com.wintone.bankcard;

public class BankCardAPI {
    private static String nextCard;
    private boolean initialized;

    /** For tests: the card number the next recognized frame reads; null for none. */
    public static void setNextCard(String cardNumber) {
        nextCard = cardNumber;
    }

    public int WTInitCardKernal(String devcode, int flag) {
        initialized = true;
        return 0;
    }

    public void WTSetROI(int[] borders, int width, int height) {
    }

    /**
     * Reads one NV21 frame. With a card: all four edge flags are 1, its digits are in cardNo, their
     * count in cardLen[0], and 0 is returned. Without: flags stay 0 and -1 is returned.
     */
    public int RecognizeNV21(byte[] data, int width, int height, int[] flags, char[] cardNo, int maxLen,
                             int[] cardLen, int[] result) {
        String card = nextCard;
        if (!initialized || card == null) return -1;
        nextCard = null;
        int n = Math.min(card.length(), maxLen);
        card.getChars(0, n, cardNo, 0);
        cardLen[0] = n;
        for (int i = 0; i < 4 && i < flags.length; i++) flags[i] = 1;
        return 0;
    }

    public void WTUnInitCardKernal() {
        initialized = false;
    }
}
