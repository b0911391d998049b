/*
 * Empty common base type for the UI event classes in this package.
 */
package app.event;

public abstract class UiEvent {
}
