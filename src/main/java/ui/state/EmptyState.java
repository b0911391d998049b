/*
 * Field-less PlaybackState singleton; StateCollector sets it when its non-zero kind receives null.
 */
package ui.state;

public final class EmptyState extends PlaybackState {

    public static final EmptyState INSTANCE = new EmptyState();
}
