package com.torsano.ui.common

/**
 * SelectLongIfTrue - Boolean-to-Long conversion function
 *
 * **Purpose:**
 * Returns provided value if true, 0 if false.
 */
class SelectLongIfTrue(
    private val value: Long,
) : (Boolean) -> Long {
    /**
     * A value of 500 gives 500 for true, and false always gives 0.
     */
    override fun invoke(isTrue: Boolean): Long = if (isTrue) value else 0L
}
