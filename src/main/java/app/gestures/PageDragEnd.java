/*
 * Single shared PageEvent that PageDragDetector emits when interception is switched off.
 */
package app.gestures;

public final class PageDragEnd extends PageEvent {
    public static final PageDragEnd INSTANCE = new PageDragEnd();
}
