/*
 * Routes collection of one upstream source through a collector chosen by an integer kind. Each
 * collect call casts source and argument to the types that kind expects, wraps the downstream
 * collector together with the argument, and collects source into that wrapper, so values pass from
 * source through the wrapper to downstream. Kinds 0 to 19 each select one fixed wrapper, and every
 * other kind combines an array of flows instead. The constructor checks nothing, so a mismatched
 * kind, source and argument only fails once collect runs.
 */
package app.clips

import app.clip.feed.ClipMappedFlow
import app.clip.feed.ClipStringCollector
import app.clip.feed.ClipStringFilterCollector
import app.clips2.ClipFlow
import app.clips.model.ClipLikeState as ClipItemState
import app.entrypoint.StorytellerThemeCollector
import app.live.LiveMatchTakeOverNamWidget
import app.pager.BooleanGateFilter
import app.pager.PageFlagMapper
import app.pager.SpacerListMapper
import app.pager.StoryFragment
import app.pager.StoryIdMatchFilter
import app.pager.StoryMatchFilter
import app.pager.StoryPageViewModel
import app.pager.StoryViewModel
import app.pager.flow.AnswerIndexCollector
import app.pager.flow.DurationScaleCollector
import app.pager.flow.EqualityFilterCollector
import app.pager.flow.StoryEngagementFragment
import app.pager.flow.StoryPagerViewModel
import app.engagement.StoryPlayerViewModel
import app.pager.flow.StoryVideoPageFragment
import app.pager.flow.ValueMatchCollector
import app.ads2.PageFilterCollector
import app.ads2.StoriesAdsController
import app.ads2.StoryPageAdFilter
import app.ads2.StoryReadStateMapper
import app.search.SearchViewModel
import com.pl.barcelona.nam.NamViewModel
import com.pl.barcelona.nam.WidgetDataCollector
import com.pl.library.cms.nam.data.SwitchingFlow
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.viewmodel.c_2
import com.torsano.ui.search.k0_2
import com.torsano.ui.search.l0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.A_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import kotlinx.coroutines.flow.r

/**
 * Collects [source] through the collector selected by [kind]; [argument] is handed
 * to that collector (or to the combine transform in the default case).
 */
class DispatchFlow<T>(val kind: Int, val source: Any, val argument: Any?) : Flow<T> {
    /**
     * Generic type arguments in the casts below are erased, so only the raw class, such as Flow or
     * ClipFlow, is tested at runtime and a wrong element type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // Every branch ends in one suspending collection, so collect returns only when that
        // collection finishes or throws.
        when (kind) {
            // For kind 0 a map without the key still produces an emission: downstream receives the
            // default ClipItemState(key, false, 0, "") instead of nothing.
            0 -> (source as Flow<Map<String, ClipItemState>>)
                .collect(KeyFilterCollector(collector as FlowCollector<ClipItemState>, argument as String))
            1 -> (source as Flow<Any?>)
                .collect(StorytellerThemeCollector(collector as FlowCollector<UiTheme.Theme>, argument as c_2))
            // Kinds 2, 6, 13 and 15 require the narrower source classes ClipFlow, ClipMappedFlow
            // or SwitchingFlow, so passing a plain Flow fails the cast.
            2 -> (source as ClipFlow<Any?>)
                .collect(LiveMatchTakeOverNamWidget(collector as FlowCollector<Any?>, argument as String))
            3 -> (source as Flow<Any?>)
                .collect(ClipStringFilterCollector(collector as FlowCollector<String>, argument as String))
            4 -> (source as Flow<Any?>)
                .collect(ClipStringCollector(collector as FlowCollector<String>, argument as String))
            5 -> (source as Flow<Long>)
                .collect(WidgetDataCollector(collector as FlowCollector<String?>, argument as NamViewModel))
            6 -> (source as ClipFlow<android.os.Bundle>)
                .collect(StoryMatchFilter(collector as FlowCollector<Any?>, argument as StoryFragment))
            7 -> (source as Flow<Boolean>)
                .collect(SpacerListMapper(collector as FlowCollector<Any?>, argument as StoryViewModel))
            8 -> (source as Flow<Boolean>)
                .collect(BooleanGateFilter(collector as FlowCollector<Any?>, argument as StoryFragment))
            9 -> (source as Flow<String>)
                .collect(StoryIdMatchFilter(collector as FlowCollector<UiTheme?>, argument as StoryFragment))
            10 -> (source as Flow<UiTheme.Theme?>)
                .collect(PageFlagMapper(collector as FlowCollector<Pair<Boolean, Boolean>>, argument as StoryPageViewModel))
            // Kinds 11 and 12 take a Function2 as argument; kind 11 also gets a new BooleanRef on
            // every collect call, so two collections of the same instance never share that flag.
            11 -> (source as Flow<Any?>)
                .collect(r(Ref.BooleanRef(), collector, argument as Function2<*, *, *>))
            12 -> (source as Flow<Any?>)
                .collect(A_2(collector, argument as Function2<*, *, *>))
            13 -> (source as ClipMappedFlow<Unit>)
                .collect(StoryReadStateMapper(collector as FlowCollector<android.graphics.Color>, argument as StoriesAdsController))
            14 -> (source as Flow<Any?>)
                .collect(StoryPageAdFilter(collector as FlowCollector<Any?>, argument as StoriesAdsController))
            15 -> (source as SwitchingFlow<Any, String>)
                .collect(PageFilterCollector(collector as FlowCollector<UiTheme?>, argument as StoriesAdsController))
            16 -> (source as Flow<Any?>)
                .collect(EqualityFilterCollector(collector as FlowCollector<Any?>, argument as StoryEngagementFragment))
            17 -> (source as Flow<Any?>)
                .collect(DurationScaleCollector(collector as FlowCollector<Any?>, argument as StoryPlayerViewModel))
            18 -> (source as Flow<Pair<Int, Boolean>>)
                .collect(ValueMatchCollector(collector as FlowCollector<Boolean>, argument as StoryVideoPageFragment))
            19 -> (source as Flow<Pair<Boolean, Int>>)
                .collect(AnswerIndexCollector(collector as FlowCollector<Any?>, argument as StoryPagerViewModel))
            else -> {
                // Any kind outside 0 to 19, negatives included, lands here, so source must be an
                // array of flows and argument a SearchViewModel.
                val flows = source as Array<Flow<Any?>>
                // The downstream collector is the receiver of combineInternal, so combined results
                // go straight to it; the same flows array is also passed to k0_2.
                collector.combineInternal(flows, k0_2(flows), l0_2(null, argument as SearchViewModel))
            }
        }
    }
}
