/*
 * Holds one Compose snapshot boolean that starts false and compares writes using the structural
 * equality policy.
 */
package cards;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanStateHolder {
    public final MutableState enabled;

    public BooleanStateHolder() {
        this.enabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
