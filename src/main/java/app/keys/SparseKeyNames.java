/*
 * A static SparseArray with a single entry that maps key 0 to "_all".
 */
package app.keys;

import android.util.SparseArray;

public abstract class SparseKeyNames {
    public static final SparseArray names = new SparseArray(1);

    static {
        names.put(0x0, "_all");
    }
}
