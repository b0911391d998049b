package app.ads2

import com.torsano.domain.entities.OpenedReason

/**
 * The request emitted when moving back before the first page of the first story
 *
 * @property isSwipe whether the request was invoked using a swipe gesture
 */
data class BeforeFirstChangeRequest(
    val openedReason: OpenedReason,
    val smooth: Boolean,
    val isSwipe: Boolean,
) : Toggle() {
    override fun isEnabled() = smooth
}
