/*
 * Field-less InstantSheetState singleton; share INSTANCE instead of creating new objects.
 */
package state.singleton;

public final class ReadyState extends InstantSheetState {

    public static final ReadyState INSTANCE = new ReadyState();
}
