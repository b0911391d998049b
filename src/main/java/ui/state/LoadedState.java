/*
 * Field-less PlaybackState singleton; StateCollector sets it after playing content starts its
 * refresh job.
 */
package ui.state;

public final class LoadedState extends PlaybackState {

    public static final LoadedState INSTANCE = new LoadedState();
}
