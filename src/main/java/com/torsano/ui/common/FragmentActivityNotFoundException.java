/*
 * Checked exception with a fixed message stating that no FragmentActivity was found.
 */
package com.torsano.ui.common;

public final class FragmentActivityNotFoundException extends Exception {
    public FragmentActivityNotFoundException() {
        super("No FragmentActivity found");
    }
}
