/*
 * Keeps longs in a LongArray that starts at 32 slots and doubles when full, with size counting the
 * live prefix. Appends go to the end, addIfAbsent first does a linear scan, and removeAt shifts
 * later values left.
 */
package app.primitives

/**
 * A `LongList` is a sequence
 * of long primitives, represented compactly
 * using primitive array.
 */
class LongList(
    val kind: Int
) {
    var size = 0

    // Kind 1 never allocates its backing array.
    lateinit var values: LongArray

    init {
        if (kind != 1) {
            values = LongArray(32)
        }
    }

    fun append2(value: Long) {
        if (size == values.size) {
            // Capacity doubles when full: the 33rd append grows 32 slots to 64.
            values = values.copyOf(values.size * 2)
        }

        values[size++] = value
    }

    fun addIfAbsent(value: Long) {
        if (!contains(value)) {
            var index = size

            if (index >= values.size) {
                values = values.copyOf(maxOf(index + 1, values.size * 2))
            }

            values[index] = value

            // index always equals size here, so size becomes size + 1.
            size = if (index < size) size else index + 1
        }
    }

    fun contains(value: Long): Boolean {
        val length = size

        for (i in 0 until length) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }

        return values[index]
    }

    /**
     * Indexes at or beyond size are ignored; for [a, b, c], removeAt(0) leaves [b, c] with the old
     * last slot left stale past size.
     */
    fun removeAt(index: Int) {
        if (index < size) {
            var i = index
            while (i < size - 1) {
                values[i] = values[i + 1]
                i++
            }
            size--
        }
    }
}
