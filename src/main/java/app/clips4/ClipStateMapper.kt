/*
 * Converts each incoming feed into a BraneTraUiModel by copying its fields one to one and hands
 * the model to the downstream collector; in the view model it sits behind ClipFilterCollector, so
 * it receives only initialized feeds.
 */
package app.clips4

import app.branetra.BraneTraUiModel
import app.ads2.BraneTra
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

class ClipStateMapper(private val downstream: FlowCollector<BraneTraUiModel>) :
    FlowCollector<BraneTra> {
    override suspend fun emit(value: BraneTra) {
        // Clips are the only field converted, into an immutable list; every other field passes
        // through unchanged.
        val braneTraUiModel = BraneTraUiModel(
            feedTitle = value.feedTitle,
            feedTitleImageUrl = value.feedTitleImageUrl,
            clips = value.clips.toImmutableList(),
            enableViewedOrdering = value.enableViewedOrdering,
            autoReloadEnabled = value.autoReloadEnabled,
            autoReloadDurationMs = value.autoReloadDurationMs,
            theme = value.theme,
            enableFollowing = value.enableFollowing,
            isInitialized = value.isInitialized,
            continuousPlayEnabled = value.continuousPlayEnabled
        )
        // Emitting suspends until the downstream collector has handled the model, so the next feed
        // is not mapped before then.
        downstream.emit(braneTraUiModel)
    }

}
