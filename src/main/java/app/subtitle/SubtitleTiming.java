/*
 * Pairs a time with a relative flag. UNSET holds the unset time value with the flag false.
 */
package app.subtitle;

public final class SubtitleTiming {
    public static final SubtitleTiming UNSET = new SubtitleTiming(-9223372036854775807L, false);
    public final long timeUs;
    public final boolean isRelative;

    public SubtitleTiming(long timeUs, boolean isRelative) {
        this.timeUs = timeUs;
        this.isRelative = isRelative;
    }
}
