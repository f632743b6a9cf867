package events;

/** EventBus event: A VIP card purchase went through. */
public class CardBoughtEvent {
}
