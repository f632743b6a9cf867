package events;

/** EventBus event: A chat's status changed; the chat screen reloads it. */
public class StatusRefreshEvent {
}
