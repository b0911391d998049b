/*
 * Holds an index, a limit and a sync flag; the two constructors differ only in argument order, and
 * forIndex gives a limit of -1 and sync false.
 */
package track;

public final class SampleConfig {
    public final int index;
    public final int limit;
    public final boolean sync;

    public SampleConfig(int index, boolean sync, int limit) {
        this.index = index;
        this.sync = sync;
        this.limit = limit;
    }

    public SampleConfig(int index, int limit, boolean sync) {
        this.index = index;
        this.limit = limit;
        this.sync = sync;
    }

    public static SampleConfig forIndex(int index) {
        return new SampleConfig(index, -1, false);
    }
}
