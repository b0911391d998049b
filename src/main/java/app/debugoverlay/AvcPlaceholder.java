/*
 * Final class with no members, so it holds no state or behaviour.
 */
package app.debugoverlay;

public final class AvcPlaceholder {
}
