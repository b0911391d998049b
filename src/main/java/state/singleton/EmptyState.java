/*
 * Field-less InstantSheetState singleton; share INSTANCE instead of creating new objects.
 */
package state.singleton;

public final class EmptyState extends InstantSheetState {

    public static final EmptyState INSTANCE = new EmptyState();
}
