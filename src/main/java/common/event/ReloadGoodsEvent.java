package common.event;

/**
 * The shown goods should be reloaded.
 */
public class ReloadGoodsEvent {
}
