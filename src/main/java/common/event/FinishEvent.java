package common.event;

/**
 * Closes the screens of the publish2 SKU flow.
 */
public class FinishEvent {
}
