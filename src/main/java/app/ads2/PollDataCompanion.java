/*
 * Declares an empty class; PollData exposes one shared instance as Companion.
 */
package app.ads2;

public final class PollDataCompanion {
}
