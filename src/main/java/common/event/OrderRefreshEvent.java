package common.event;

/**
 * The shown order should be reloaded.
 */
public class OrderRefreshEvent {
}
