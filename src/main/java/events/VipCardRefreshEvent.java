package events;

/** EventBus event: The VIP card lists changed (a card bought or used): card screens reload. */
public class VipCardRefreshEvent {
}
