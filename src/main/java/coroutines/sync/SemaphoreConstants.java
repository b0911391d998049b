/*
 * Holds shared tuning values and marker objects for the segment-based semaphore. The spin count
 * and the segment size are read through yg.a_2.l under named keys, with defaults of 100 and 16.
 */
package coroutines.sync;

public abstract class SemaphoreConstants {

    public static final int MAX_SPIN_CYCLES = yg.a_2.l(
            "kotlinx.coroutines.semaphore.maxSpinCycles",
            100,
            0,
            0,
            12
    );

    // Sentinel value for a permit.
    public static final J7.f_2 PERMIT = new J7.f_2("PERMIT", 5);

    /**
     * Each marker is a separate instance, so identity checks tell PERMIT, TAKEN, BROKEN and
     * CANCELLED apart.
     */
    public static final J7.f_2 TAKEN = new J7.f_2("TAKEN", 5);

    // Sentinel value for a broken cell.
    public static final J7.f_2 BROKEN = new J7.f_2("BROKEN", 5);

    /**
     * SemaphoreSegment.h writes this marker into the slot at the given index.
     */
    public static final J7.f_2 CANCELLED = new J7.f_2("CANCELLED", 5);

    public static final int SEGMENT_SIZE = yg.a_2.l(
            "kotlinx.coroutines.semaphore.segmentSize",
            16,
            0,
            0,
            12
    );
}
