/*
 * Declares an empty final class; IndexedProvider returns a new one for indexes other than 0 and 1.
 */
package app.ads2;

public final class EmptyState {
}
