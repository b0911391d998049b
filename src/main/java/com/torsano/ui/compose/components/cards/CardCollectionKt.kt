/*
 * Shows a card collection, or a loading-only preview when running in inspection mode. Outside
 * preview it builds a card view factory for the collection id, config and delegate, gets the
 * collection and smallest-entry view models from the current view model store owner, and collects
 * their flows with lifecycle awareness. The effects then feed in outside events: lifecycle events
 * go to the collection view model, and a true reload flag triggers one reload and is reset.
 * CardCollectionContent chooses what to draw from the collected state and sends clicks and
 * media-loaded events back to the view model.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.domain.entities.theme.builders.resolveTheme
import cards.BooleanStateHolder
import cards.CardCollectionParams
import cards.CardCollectionUiState
import cards.ComponentViewModelFactory
import cards.SmallestEntryViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import di.DependencyGraph
import app.factories.CardViewFactory
import androidx.media3.datasource.cache.CacheDataSource
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactory
import player.ExoPlayerFactory
import androidx.lifecycle.viewmodel.compose.viewModel as scopedViewModel

@Composable
fun CardCollection(
    dataModel: CardCollectionParams,
    state: BooleanStateHolder,
    modifier: Modifier = Modifier,
    delegate: StorytellerCardViewDelegate? = null
) {
    val isInspectionMode = LocalInspectionMode.current
    if (isInspectionMode) {
        CardCollectionPreviewContent(modifier = modifier)
    } else {
        // The factory is rebuilt whenever dataModel or delegate changes, but a view model that
        // already exists under the same key is returned from the store without the factory being
        // used, so a new factory only matters for keys not yet created.
        val component = remember(dataModel, delegate) { CardViewFactory(DependencyGraph.getInstance(), dataModel.id, dataModel.config, delegate) }
        // Both view models are created by the same component; the number selects which one
        val viewModel = scopedViewModel(
            CardCollectionViewModel::class.java,
            checkNotNull(LocalViewModelStoreOwner.current),
            dataModel.id,
            ComponentViewModelFactory(component, 0)
        )
        // A null key means the default class-based key, so every CardCollection under the same
        // store owner shares one SmallestEntryViewModel.
        val smallestViewModel = scopedViewModel(
            SmallestEntryViewModel::class.java,
            checkNotNull(LocalViewModelStoreOwner.current),
            null,
            ComponentViewModelFactory(component, 1)
        )
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val selectedKey by smallestViewModel.selectedKeyFlow.collectAsStateWithLifecycle()
        // The composition's context must itself be an Activity; a wrapping context makes this cast
        // throw.
        val activity = (LocalContext.current as Activity)
        // Resolved once, when this call first enters the composition; later changes to the theme
        // holder are not picked up.
        val theme = remember { viewModel.themeHolder.resolveTheme(activity) }

        // Lifecycle events of the hosting owner go to the same flow that the application lifecycle
        // listener writes, so matching events from both sources collapse into one value.
        LifecycleListenerEffect(getLifeCycleEvent = { event -> viewModel.updateLifecycleEvent(event) })
        CardsReloadEffect(dataModel = dataModel, state = state, onReloadEffect = { viewModel.reload() })
        CardCollectionContent(
            state = uiState,
            exoPlayerFactory = viewModel.exoPlayerFactory,
            theme = theme,
            selectedKey = selectedKey,
            modifier = modifier,
            onCardClick = { cardId -> viewModel.onCardClick(activity, cardId) },
            onDidTransition = SmallestEntryScoreSetter(smallestViewModel),
            onBeginDrag = SmallestEntryScoreRemover(smallestViewModel),
            onEndDrag = { cardId -> viewModel.onEndDrag(cardId) }
        )
    }
}

@Composable
fun CardCollectionContent(
    state: CardCollectionUiState,
    exoPlayerFactory: ExoPlayerFactory,
    theme: UiTheme.Theme,
    selectedKey: String?,
    modifier: Modifier = Modifier,
    onCardClick: (String) -> Unit = { },
    onDidTransition: (String, Float) -> Unit = { _, _ -> },
    onBeginDrag: (String) -> Unit = { },
    onEndDrag: (String) -> Unit = { }
) {

    // Branch order sets priority: while isLoading is true nothing else is drawn, even if a
    // collection is present, and an error hides any collection.
    when {
        state.isLoading -> {
            CardsLoading(
                modifier = modifier,
            )
        }

        state.error != null -> {
            // Nothing is shown on error
        }

        state.cardCollection != null -> {
            CardContent(
                modifier = modifier,
                cardCollectionUiModel = state.cardCollection,
                exoPlayerFactory = exoPlayerFactory,
                theme = theme,
                isLoading = state.isActionContentLoading,
                collectionId = state.cardCollection.id,
                onClick = { onCardClick(it.id) },
                onMediaLoaded = { onEndDrag(it.id) }
            )
        }

        else -> {
            // Nothing to show
        }
    }
}

@Composable
fun CardsReloadEffect(dataModel: CardCollectionParams, state: BooleanStateHolder, onReloadEffect: () -> Unit) {
    // Runs again whenever the id or the flag changes. Writing false afterwards starts one more
    // run, which the check skips, so each true value causes exactly one reload.
    LaunchedEffect(dataModel.id, state.enabled.value) {
        if (state.enabled.value == true) {
            onReloadEffect()
            state.enabled.value = false
        }
    }
}

@Composable
fun CardCollectionPreviewContent(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val theme = remember {
        (Storyteller.getTheme() ?: UiThemeBuilder().apply { name = "default" }.toUiTheme(ThemeType.LIGHT_AND_DARK))
            .resolveTheme(context, StorytellerListViewStyle.AUTO)
    }

    com.torsano.ui.compose.components.cards.CardCollectionContent(
        modifier = modifier,
        state = CardCollectionUiState(isLoading = true),
        exoPlayerFactory = CardExoPlayerFactory(context, CacheDataSource.Factory()),
        theme = theme,
        selectedKey = ""
    )
}

@Composable
fun LifecycleListenerEffect(getLifeCycleEvent: (Lifecycle.Event) -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner: when the owner changes, the old observer is removed before a new one is
    // added. A newly added observer receives catch-up events up to the lifecycle's current state.
    DisposableEffect(lifecycleOwner) {
        // Create an observer that forwards lifecycle events to the callback
        val observer = LifecycleEventObserver { _, event ->
            getLifeCycleEvent(event)
        }

        // Add the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
