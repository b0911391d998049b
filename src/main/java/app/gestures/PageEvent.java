/*
 * Abstract GestureEvent subtype shared by PageDragEnd and PageDragVertical.
 */
package app.gestures;

public abstract class PageEvent extends GestureEvent {
}
