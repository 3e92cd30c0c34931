/*
 * Empty class with no state, distinguishable from other classes only by its type.
 */
package common.event;

public class TriggerEvent {
}
