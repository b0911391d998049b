/*
 * Maps key 0 to the name "_all" in one shared SparseArray.
 */
package app.registry;

import android.util.SparseArray;

public abstract class KeyNames {

	public static final SparseArray keyNames;

	static {
		SparseArray names = new SparseArray<>(1);
		keyNames = names;
		names.put(0, "_all");
	}
}
