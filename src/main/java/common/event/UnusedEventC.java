package common.event;

/**
 * A community was created; closes the location screen.
 */
public class UnusedEventC {
}
