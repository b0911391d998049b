/*
 * Field-less PlaybackState singleton; StateCollector sets it for pending, finished or stopped
 * content.
 */
package ui.state;

public final class IdleState extends PlaybackState {

    public static final IdleState INSTANCE = new IdleState();
}
