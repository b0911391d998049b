package com.torsano.ui.pager

/**
 * Returns true when the first flag is set and the second flag is not.
 */
class AndNotPredicate {
    /**
     * Checks if the first value is true and the second is false.
     *
     * @param first first boolean value
     * @param second second boolean value
     * @return combined boolean result
     */
    suspend operator fun invoke(first: Boolean, second: Boolean): Boolean {
        // Ensure first flag is true and second flag is false
        return first && !second
    }
}
