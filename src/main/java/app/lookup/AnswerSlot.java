package app.lookup;

import android.util.SparseArray;

/**
 * Names of the binding variable ids of the cms_domain module, by id; it declares only "_all".
 */
public final class AnswerSlot {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }
}
