package com.torsano.ui.common

import app.di2.History

/**
 * ValuePairCreator - Creates a History with current and new values
 *
 * **Purpose:**
 * Creates pair with previous current value and new value.
 */
suspend fun ValuePairCreator(
    currentPrevious: History?,
    newValue: Any?,
): History = History(currentPrevious?.current, newValue)
