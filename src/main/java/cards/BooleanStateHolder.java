package cards;

import androidx.compose.runtime.P_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.c_2;

/**
 * Holds one snapshot-backed boolean that always starts as false.
 */
public final class BooleanStateHolder {
    public final ParcelableSnapshotMutableState enabled;

    public BooleanStateHolder() {
        // Starts as false until something sets it.
        this.enabled = c_2.R(Boolean.FALSE, P_2.i);
    }
}
