package model;

/** EventBus event: the chat's data changed; the chat screen reloads it. */
public class RefreshEvent {
}
