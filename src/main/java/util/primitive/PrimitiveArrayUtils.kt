package util.primitive

object PrimitiveArrayUtils {
    val EMPTY_INTS: IntArray = IntArray(0)
    val EMPTY_LONGS: LongArray = LongArray(0)
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)

    // Returns the index of value, or the bitwise complement of its insertion point.
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        // Searches only the first size elements, which must be sorted ascending. When values
        // repeat, any matching index may be returned. Example: 5 in [1, 3, 7] gives inv(2) = -3.
        var high = size - 1
        var low = 0
        while (low <= high) {
            // The unsigned shift keeps mid correct even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
                continue
            }
            if (midValue <= value) {
                return mid
            }
            high = mid - 1
        }
        return low.inv()
    }

    // Returns the index of value, or the bitwise complement of its insertion point.
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        // Same contract as binarySearchInts: the first size elements must be sorted ascending, and
        // a miss returns the complement of the insertion point.
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
                continue
            }
            if (midValue <= value) {
                return mid
            }
            high = mid - 1
        }
        return low.inv()
    }

    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }
}
