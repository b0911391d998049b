/*
 * Segment node extending o_2 that holds SEGMENT_SIZE atomic slots. g reports that size, and h
 * marks a slot CANCELLED and then calls i.
 */
package coroutines.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import yg.o_2;

public final class SemaphoreSegment extends o_2 {

    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int g() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public void h(int index, CoroutineContext context) {
        slots.set(index, SemaphoreConstants.CANCELLED);
        // The slot is overwritten before i runs, so i already sees the CANCELLED marker.
        i();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + f + ", hashCode=" + hashCode() + "]";
    }
}
