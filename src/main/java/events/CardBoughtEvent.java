package events;

/**
 * Posted after a VIP card purchase went through, so card lists and balances reload.
 */
public class CardBoughtEvent {
}
