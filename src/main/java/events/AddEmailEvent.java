package events;

/** EventBus event: The user asked to add an email address from a card screen; the screen that holds the page opens it. */
public class AddEmailEvent {
}
