package events;

/**
 * Asks the VIP card screens to reload their card data.
 */
public class VipCardRefreshEvent {
}
