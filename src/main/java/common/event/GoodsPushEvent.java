package common.event;

/**
 * A goods push message arrived.
 */
public class GoodsPushEvent extends ReloadGoodsEvent {
}
