/*
 * GestureEvent with two distinct shared instances, start and end, compared by identity.
 */
package app.gestures;

public final class PageDragState extends GestureEvent {
    public static final PageDragState start = new PageDragState();
    public static final PageDragState end = new PageDragState();
}
