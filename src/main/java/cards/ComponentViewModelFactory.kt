package cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.clip.remote.ClipApi
import app.clips2.ClipCollectionChecker
import app.clips2.ClipDescriptionChecker
import app.di2.AppContextHolder
import app.factories.CardViewFactory
import cards2.CardFeedMapper
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.compose.components.cards.CardCollectionViewModel
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory

/**
 * Makes a card view's two view models from its component: kind 0 the collection's (on the SDK's
 * graph, with an action manager of its own: the view model cancels its scope when cleared), any
 * other kind the selection's.
 */
class ComponentViewModelFactory(private val component: CardViewFactory, private val kind: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (kind != 0) return SmallestEntryViewModel() as T
        val graph = component.component
        val logger = graph.loggingService.get()
        // The cards' seen and tapped sets: the graph's one card repository, which the user-activity sync fills.
        val syncer = graph.saveUserActivityStatusUseCase.get()
        return CardCollectionViewModel(
            CardExoPlayerFactory(graph.context, graph.playbackCacheFactory.get()),
            graph.themeHolder.get(),
            logger,
            ActionManager(
                AppContextHolder(graph.context), logger,
                ClipDescriptionChecker(graph.retrofit.get().create(ClipApi::class.java)),
                ClipCollectionChecker(graph.repositoryFactory.get())
            ),
            component.itemId,
            (component.params as HashMap<String, Any>?) ?: HashMap(),
            component.cardDelegate,
            CardFeedMapper(syncer.cardsService.repository),
            syncer.seenCardsService,
            syncer.cardsService,
        ) as T
    }
}
