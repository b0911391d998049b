/*
 * Field-less PlaybackState singleton; StateCollector sets it when its non-zero kind receives a
 * non-null value.
 */
package ui.state;

public final class ErrorState extends PlaybackState {

    public static final ErrorState INSTANCE = new ErrorState();
}
