package app.utils;

/**
 * Told the user's segments (comma separated) after each config and segment refresh.
 */
public interface SegmentsListener {
    void onSegments(String segments);
}
