package com.torsano.ui.common

import uisupport.ValuePair

/**
 * ValuePairCreator - Creates a ValuePair with current and new values
 *
 * **Purpose:**
 * Creates pair with previous current value and new value.
 */
suspend fun ValuePairCreator(
    currentPrevious: ValuePair<Any?>?,
    newValue: Any?,
): ValuePair<Any?> = ValuePair(currentPrevious?.current, newValue)
