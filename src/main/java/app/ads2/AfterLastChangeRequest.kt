package app.ads2

import com.torsano.domain.entities.OpenedReason

/**
 * The request emitted when moving forward past the last page of the last story
 */
data class AfterLastChangeRequest(
    val openedReason: OpenedReason,
    val smooth: Boolean,
) : Toggle() {
    override fun isEnabled() = smooth
}
