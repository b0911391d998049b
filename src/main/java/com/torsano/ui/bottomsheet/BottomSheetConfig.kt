package com.torsano.ui.bottomsheet

/**
 * Height a sheet opens at. size is the number the server sends for it.
 */
enum class BottomSheetConfig(private val size: Int) {
    FULL(0),
    HALF(1);

    fun size(): Int = size

    companion object {
        /** Null for a missing or unknown size. */
        fun toConfig(size: Int?): BottomSheetConfig? = values().firstOrNull { it.size == size }

        /** A missing or unknown size opens FULL. */
        fun map(size: Int?): BottomSheetConfig = toConfig(size) ?: FULL
    }
}
