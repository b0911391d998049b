/*
 * Four distinct shared UiEvent instances with no fields; without an equals override they are told
 * apart only by identity.
 */
package app.event;

public final class NoArgEvents extends UiEvent {
    public static final NoArgEvents firstSingleton = new NoArgEvents();
    public static final NoArgEvents secondSingleton = new NoArgEvents();
    public static final NoArgEvents thirdSingleton = new NoArgEvents();
    public static final NoArgEvents fourthSingleton = new NoArgEvents();
}
