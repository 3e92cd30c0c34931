/*
 * Empty class with no fields or methods, so its type alone carries meaning.
 */
package common.event;

public class SignalEvent {
}
