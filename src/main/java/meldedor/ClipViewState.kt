/*
 * Holds the state of one clip viewer: analytics trackers, an optional clip map, lazily supplied
 * list providers, the current event, Compose visibility state and the closed reason.
 */
package meldedor

import androidx.compose.runtime.mutableStateOf
import clip2.ClipKey
import clip2.ClipModel
import com.torsano.domain.entities.ClosedReason
import app.interactions.ActivityTrackerInterface
import app.interactions.ClipAdsAnalytics

internal class ClipViewState(
    val clipAnalyticsManager: ActivityTrackerInterface,
    val clipAdsAnalyticsManager: ClipAdsAnalytics,
    val clipsByKey: HashMap<String, String>?
) {
    var clipListState: (() -> Float)? = null
    var clipListModel: (() -> List<String>)? = null
    var currentEvent: EventData? = null
    val visibilityState = mutableStateOf(false)
    /**
     * Same MutableState object as visibilityState, so writes through either are seen by readers of
     * both.
     */
    val visibilityStateRef = visibilityState

    /**
     * Stays NAV_BUTTON_TAPPED unless a caller assigns another reason.
     */
    var closedReason: ClosedReason = ClosedReason.NAV_BUTTON_TAPPED
}
