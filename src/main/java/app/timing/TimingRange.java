/*
 * Mutable holder for a start time, duration, flags and an end flag.
 */
package app.timing;

public final class TimingRange {
    public long startUs;
    public long durationUs;
    public int flags;
    public boolean hasEnd;
}
