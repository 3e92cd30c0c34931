package common.event;

/**
 * An order was created from the preview screen.
 */
public class OrderCreatedEvent {
}
