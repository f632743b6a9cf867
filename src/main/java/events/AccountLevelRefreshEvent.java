package events;

/** EventBus event: the account-level data changed (a level dialog closed); the level screen reloads. */
public class AccountLevelRefreshEvent {
}
