package common.event;

/**
 * The shown goods should be refreshed.
 */
public class RefreshGoodsEvent {
}
