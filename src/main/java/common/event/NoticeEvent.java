/*
 * Empty class with no state; only its type distinguishes it from other classes.
 */
package common.event;

public class NoticeEvent {
}
