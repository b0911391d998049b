/*
 * Renders the home screen from the view model's state as a pull-to-refresh list. Its first row
 * holds the slider menu buttons, and each remaining row is one of the state's widgets. HomeScreen
 * collects the state and the one-off effects. It passes each effect, together with the fragment,
 * navigation controller, activity and analytics taken from composition locals, to UiEffectHandler.
 * User actions go back to the view model through setAction. UIContent also records, once, the
 * index of the newest widget when that widget is the last one visible.
 */
package com.pl.barcelona.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.pl.barcelona.core.compose.HandleEffects
import com.pl.barcelona.core.compose.HomeTopButtons
import com.pl.barcelona.core.compose.CompositionLocals.appAnalytics as LocalAppAnalytics
import com.pl.barcelona.core.compose.CompositionLocals.homeFragmentInstance as LocalHomeFragment
import com.pl.barcelona.core.compose.PullToRefresh
import com.pl.barcelona.core.compositions.NavControllerLocal.localNavController as LocalNavController
import com.pl.barcelona.core.compositions.ParentActivityLocal.localParentActivity as LocalParentActivity
import com.pl.barcelona.nam.SharedNamObjects
import com.pl.barcelona.core.base.SsoFlowMarker
import com.pl.barcelona.nam.FcbHomeNamScreenState
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.nam.OnSliderMenuButtonClick
import com.pl.barcelona.nam_data.widgets.ButtonWidgetData
import user.ProfileEntity

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
) {
    val screenState by viewModel.screenState.collectAsState()
    val fragment = LocalHomeFragment.current
    val navController = LocalNavController.current
    val activity = LocalParentActivity.current
    val appAnalytics = LocalAppAnalytics.current

    HandleEffects(
        effectFlow = viewModel.effect,
        content = { UiEffectHandler(it, fragment, navController, activity, appAnalytics) }
    )

    // The state must be an FcbHomeNamScreenState; any other subtype fails this cast.
    UIContent(
        state = screenState as FcbHomeNamScreenState,
        onAction = { viewModel.setAction(it) }
    )
}

@Composable
fun UIContent(
    state: FcbHomeNamScreenState,
    onAction: (SsoFlowMarker) -> Unit,
) {
    val fragment = LocalHomeFragment.current
    val lazyListState = rememberLazyListState()
    var lastSeenIdForWebView by remember { mutableStateOf<Int?>(null) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the list instance, so a new list recomputes the index: null for no list, -1 for an
    // empty one, otherwise its last index.
    val newestElement by remember(state.widgetDataList) {
        derivedStateOf {
            state.widgetDataList?.lastIndex
        }
    }

    // Runs again each time the newest index changes and reads the layout only at that moment, so
    // it does not follow later scrolling.
    LaunchedEffect(newestElement) {
        // Minus one because lazy item 0 is the button row: with three widgets, lazy items 1 to 3
        // hold widget indices 0 to 2, so a last visible lazy index of 3 matches newestElement 2.
        val lastVisibleIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.minus(1)
        // Only the first match is stored; once it is set, later matches leave it unchanged, and an
        // empty list (-1) never matches.
        if (lastSeenIdForWebView == null && newestElement != -1 && lastVisibleIndex == newestElement) {
            lastSeenIdForWebView = newestElement
        }
    }

    // The spinner follows state.isLoading, and a pull sends SharedNamObjects.secondary to the view
    // model.
    PullToRefresh(
        refreshing = state.isLoading,
        onRefresh = { onAction(SharedNamObjects.secondary) },
    ) {
        LazyColumn(
            state = lazyListState,
            modifier = Modifier.fillMaxSize(),

            ) {

            // The slider menu's buttons head the list; a tap goes to the view model, which opens
            // the link of the user's tier.
            item {
                HomeTopButtons(
                    buttons = state.sliderButtons,
                    getTitleForCurrentUserTier = { sliderButtonTitle(state.user, it) },
                    onButtonClick = { onAction(OnSliderMenuButtonClick(it)) }
                )
            }

            // LazyColumn keys must be unique, so each item is keyed by its position in the
            // list.
            itemsIndexed(
                state.widgetDataList.orEmpty(),
                key = { index, _ -> index }
            ) { _, item ->
                Widget(item = item)
            }
        }
    }
}

// The same tier order as HomeViewModel's OnSliderMenuButtonClick: soci, then subscriptions, then
// freemium.
private fun sliderButtonTitle(user: ProfileEntity?, button: ButtonWidgetData): String = when {
    // The first match wins: a user who is both soci and subscribed gets the socio title, and a
    // null user falls through to the freemium title.
    user?.isSoci == true -> button.params.socioButtonTitle
    user?.hasSubscriptions == true -> button.params.premiumButtonTitle
    else -> button.params.freemiumButtonTitle
}
