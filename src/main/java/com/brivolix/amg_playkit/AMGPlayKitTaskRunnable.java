/*
 * Wraps one of two AMGPlayKit tasks as a Runnable bound to a kit: index 0 runs c, and every other
 * index, negatives included, runs j.
 */
package com.brivolix.amg_playkit;

// Runs the AMGPlayKit task selected by index.
public final class AMGPlayKitTaskRunnable implements Runnable {
    public final int index;
    public final AMGPlayKit kit;

    public AMGPlayKitTaskRunnable(AMGPlayKit kit, int index) {
        this.index = index;
        this.kit = kit;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                AMGPlayKit.c(this.kit);
                return;
            default:
                AMGPlayKit.j(this.kit);
                return;
        }
    }
}
