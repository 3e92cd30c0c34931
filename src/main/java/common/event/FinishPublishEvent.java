package common.event;

/**
 * Closes the screens of the mobile publish flow.
 */
public class FinishPublishEvent {
}
