/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package common.event;

public class MarkerEvent {
}
