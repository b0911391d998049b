/*
 * Looks up the OpenedReason whose serializedValue equals the intent's ARG_OPENED_REASON extra and
 * returns the first match. A missing extra throws IllegalArgumentException, and an unmatched name
 * throws NoSuchElementException.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.OpenedReason
import kotlin.enums.EnumEntries

class OpenedReasonReader(private val activity: StoryPagerActivity) : () -> OpenedReason {
    override fun invoke(): OpenedReason {
        val reasonName = activity.intent.getStringExtra("ARG_OPENED_REASON")
            ?: throw IllegalArgumentException("Intent missing required extra: [openedReason] ARG_OPENED_REASON")
        val entries: EnumEntries<OpenedReason> = OpenedReason.entries
        for (reason in entries) {
            val entry = reason
            if (entry.serializedValue == reasonName) {
                return entry
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
