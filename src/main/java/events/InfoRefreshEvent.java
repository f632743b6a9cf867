package events;

/** EventBus event: The chat partner's profile changed; the chat screen reloads it. */
public class InfoRefreshEvent {
}
