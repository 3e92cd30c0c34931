package common.event;

/**
 * An order push message arrived.
 */
public class OrderPushEvent extends OrderRefreshEvent {
}
