package callback;

/** Marks the trade screen as the receiver its history tabs and amount/event panels are handed (no member is called through this type). */
public interface AmountCallback {
}
