/*
 * Renders a home screen as a pull-to-refresh vertical list of home items, each shown as an
 * optional title header above a stories or clips row or grid, or above a card. StorytellerHome
 * gets a repository and a view model from the dependency graph and collects the view model's UI
 * state for the item list. For each item it remembers a tile source from the view model and
 * records that source in a shared list, so a refresh can refetch every rendered list.
 * StorytellerItem adds the header and hands off to StorytellerComposable, which picks the
 * component from the item's home type, data type and layout.
 */
@file:Keep

package com.torsano.ui.home

import androidx.annotation.Keep
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.data.remote.model.home.HomeTileType
import com.torsano.data.remote.model.home.ItemSize
import com.torsano.data.remote.model.home.LayoutType
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.home.HomeItem
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.cards.StorytellerCard
import com.torsano.ui.compose.components.lists.grid.StorytellerStoriesGrid
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerClipsRow
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRow
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import cards.CardCollectionParams
import app.home2.HomeViewModel
import app.home.state.HomeRepositoryHolder
import app.home2.StorytellerListDelegate
import app.di2.applyCase
import app.tiles.TileSource
import di.DependencyGraph
import app.utils.toComposeFontFamily
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap

@Composable
internal fun ListHeader(
  text: String,
  theme: UiTheme,
  listViewStyle: StorytellerListViewStyle
) {
  // `&&` binds tighter than `||`, so the dark theme is used for DARK, or for AUTO while the system
  // is dark; LIGHT, or AUTO on a light system, gets the light theme.
  val baseTheme = if (listViewStyle == StorytellerListViewStyle.DARK ||
      listViewStyle == StorytellerListViewStyle.AUTO && isSystemInDarkTheme()) {
    theme.dark
  } else {
    theme.light
  }
  Row(
      modifier = Modifier
          .fillMaxWidth()
          .padding(
              start = 12.dp,
              end = 12.dp,
              bottom = 8.dp
          ),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // The weight makes the title take all the row width left over, cut to one line with an
    // ellipsis. The text is white primary on a dark theme and black primary otherwise. The font
    // family is null when the theme defines no title font.
    Text(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f),
        text = baseTheme.lists.title.textCase.applyCase(text),
        color = Color(if (baseTheme.isDark) baseTheme.colors.white.primary else baseTheme.colors.black.primary),
        fontSize = baseTheme.lists.title.textSize.sp,
        lineHeight = baseTheme.lists.title.lineHeight.sp,
        fontFamily = baseTheme.lists.title.font?.toComposeFontFamily(StorytellerFontWeight.BLACK),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
  }
}

@Composable
internal fun StorytellerComposable(
  homeItem: HomeItem,
  theme: UiTheme,
  listViewStyle: StorytellerListViewStyle,
  addPadding: Boolean,
  dataSource: TileSource?,
  id: Int,
  analyticsObject: HashMap<String, String>?,
  delegate: () -> Unit
) {
  val scope = rememberCoroutineScope()

  // The `when` has only an else branch, so a ROUND tile gives ROUND cells and every other tile
  // type gives SQUARE cells.
  val cellType = when (homeItem.tileType) {
    else -> {
      if (homeItem.tileType == HomeTileType.ROUND) {
        StorytellerListViewCellType.ROUND
      } else {
        StorytellerListViewCellType.SQUARE
      }
    }
  }

  // This local takes the item's collection id, which the card branch below uses as the card id.
  val id = homeItem.collectionId
  // Item type by ordinal: 1 is a story or clip list, 0 is a card
  when (homeItem.homeType.ordinal) {
    1 -> {
      // Data type by ordinal: 0 is stories, 1 is clips
      when (homeItem.type.ordinal) {
        0 -> {
          when (homeItem.layout) {
            LayoutType.ROW -> {
              // The height comes from getRowHeight, for example 123 dp for a ROUND tile. The data
              // source must be a StorytellerRowState here, or the cast throws.
              StorytellerStoriesRow(
                  modifier = Modifier
                      .fillMaxWidth()
                      .height(getRowHeight(homeItem).dp)
                      .padding(top = 8.dp),
                  state = dataSource as StorytellerRowState,
                  dataModel = StorytellerStoriesDataModel(homeItem.categories, theme, listViewStyle, homeItem.displayLimit,
                      cellType, context = analyticsObject),
                  delegate = StorytellerListDelegate(delegate, null, 0),
              )
            }

            // With addPadding the display limit is Int.MAX_VALUE and the header is shown;
            // otherwise the grid keeps the item's displayLimit. StorytellerHome never sets
            // addPadding, so on the home screen it stays false.
            LayoutType.GRID -> {
              StorytellerStoriesGrid(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(start = 12.dp, end = 12.dp),
                  gridState = dataSource as StorytellerGridState,
                  dataModel = StorytellerStoriesDataModel(homeItem.categories, theme, listViewStyle,
                      if (addPadding) {
                        Int.MAX_VALUE
                      } else {
                        homeItem.displayLimit
                      }, cellType, context = analyticsObject),
                  showHeader = addPadding,
                  delegate = StorytellerListDelegate(delegate, null, 0),
              )
            }

            // A singleton is a grid capped at one tile with no header. Its delegate also gets a
            // lambda that refetches this source's tiles in the composable's scope.
            LayoutType.SINGLETON -> {
              StorytellerStoriesGrid(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(start = 12.dp, end = 12.dp),
                  gridState = dataSource as StorytellerGridState,
                  dataModel = StorytellerStoriesDataModel(homeItem.categories, theme, listViewStyle, 1, cellType,
                      context = analyticsObject),
                  showHeader = false,
                  delegate = StorytellerListDelegate(delegate, { scope.launch { dataSource?.fetchTiles() } }, 0),
              )
            }

            else -> {}
          }
        }

        // Clips models are built from the collection id, with null passed as an empty string, not
        // from the categories the stories models use.
        1 -> {
          when (homeItem.layout) {
            LayoutType.ROW -> {
              StorytellerClipsRow(
                  modifier = Modifier
                      .fillMaxWidth()
                      .height(getRowHeight(homeItem).dp)
                      .padding(bottom = 15.dp),
                  state = dataSource as StorytellerRowState,
                  dataModel = StorytellerClipsDataModel(homeItem.collectionId ?: "",
                      theme, listViewStyle,
                      homeItem.displayLimit, cellType, context = analyticsObject),
                  delegate = StorytellerListDelegate(delegate, null, 0)
              )
            }

            // Like the stories grid, addPadding removes the display cap and shows the header.
            LayoutType.GRID -> {
              StorytellerClipsGrid(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(start = 12.dp, end = 12.dp),
                  gridState = dataSource as StorytellerGridState,
                  dataModel = StorytellerClipsDataModel(homeItem.collectionId ?: "",
                      theme, listViewStyle,
                      if (addPadding) {
                        Int.MAX_VALUE
                      } else {
                        homeItem.displayLimit
                      }, cellType, context = analyticsObject),
                  showHeader = addPadding,
                  delegate = StorytellerListDelegate(delegate, null, 0)
              )
            }

            // A clips singleton shows at most one tile, and its delegate can relaunch fetchTiles
            // on this source.
            LayoutType.SINGLETON -> {
              StorytellerClipsGrid(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(start = 12.dp, end = 12.dp),
                  gridState = dataSource as StorytellerGridState,
                  dataModel = StorytellerClipsDataModel(homeItem.collectionId ?: "",
                      theme, listViewStyle, 1, cellType,
                      context = analyticsObject),
                  showHeader = false,
                  delegate = StorytellerListDelegate(delegate, { scope.launch { dataSource?.fetchTiles() } }, 0)
              )
            }

            else -> {}
          }
        }

        else -> {}
      }
    }

    // A card is drawn only when the collection id is non-null. Its params are remembered per card
    // id and analytics map, so they are rebuilt only when one of those changes.
    0 -> {
      id?.let { cardId ->
        val dataObject = remember(cardId, analyticsObject) { CardCollectionParams(cardId, analyticsObject) }
        StorytellerCard(
            dataModel = dataObject,
        )
      }
    }

    else -> {}
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StorytellerHome(
  homeId: String,
  modifier: Modifier = Modifier,
  theme: UiTheme? = null,
  analyticsObject: HashMap<String, String>? = null,
  listViewStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
  storytellerHomeState: StorytellerHomeState = rememberStorytellerHomeState(),
) {
  // The repository is looked up once per composition. `viewModel` runs the factory only when its
  // owner has no HomeViewModel stored yet, so recompositions reuse the same presenter.
  val repository = remember { DependencyGraph.getInstance().homeRepository.get() }
  val presenter = viewModel { HomeViewModel(HomeRepositoryHolder(repository), DependencyGraph.getInstance().themeHolder.get()) }

  val uiState = presenter.uiStateFlow.collectAsState()
  // Reading the state's value here makes the screen recompose whenever the view model publishes a
  // new item list.
  val homeItems = uiState.value.homeItems

  // Data sources of the rendered lists, reloaded together on refresh
  val lazyRefContainer =
      remember { mutableStateListOf<TileSource>() }
  val scope = rememberCoroutineScope()

  // The refreshing flag is set first so the indicator shows at once. The home items are fetched in
  // viewModelScope, which outlives this composable. The tile sources are refetched in the
  // composition scope, which is cancelled when the screen leaves composition.
  fun reloadData() {
    presenter.uiState.update { current ->
      current.copy(isRefreshing = true)
    }
    presenter.viewModelScope.launch {
      // The result of FetchHomeItemsCoroutine is invoked with the launched coroutine's scope as
      // its argument.
      FetchHomeItemsCoroutine(presenter, homeId)(this)
    }
    lazyRefContainer.forEach { lazyRef ->
      scope.launch {
        lazyRef.fetchTiles()
      }
    }
  }

  // The constant key makes this run once per entry into composition. It exposes `reloadData`
  // through `storytellerHomeState` for outside callers; bind runs it at once: the first load.
  LaunchedEffect(Unit) {
    storytellerHomeState.bind { reloadData() }
  }

  // The refreshing flag follows `uiState.isRefreshing`, which `reloadData` sets true. A swipe while
  // loading still calls `reloadData`.
  val pullRefreshState = rememberPullRefreshState(uiState.value.isRefreshing, onRefresh = { reloadData() })

  // The Box carries the pull gesture, so dragging anywhere over the list drives pullRefreshState.
  Box(
      modifier = modifier
          .fillMaxSize()
          .pullRefresh(pullRefreshState)
  ) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = storytellerHomeState.lazyListState,
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The index becomes the item's rowPosition.
      itemsIndexed(homeItems) { index, homeItem ->
        val dataSource = remember(homeItem) {
          presenter.dataSourceFor(homeItem)?.also { lazyRefContainer.add(it) }
        }
        // The caller's theme wins, and the view model's current theme is used only when none was
        // passed. The delegate is a RemoveHomeItemAction built for this presenter and item.
        StorytellerItem(
            homeItem = homeItem,
            theme = theme ?: presenter.themeHolder.currentTheme(),
            listViewStyle = listViewStyle,
            dataSource = dataSource,
            rowPosition = index,
            analyticsObject = analyticsObject,
            delegate = RemoveHomeItemAction(presenter, homeItem),
        )
      }
    }
    // Drawn after the list inside the Box, so the indicator sits on top of it, centred at the top
    // edge.
    PullRefreshIndicator(
        uiState.value.isRefreshing,
        pullRefreshState,
        Modifier.align(Alignment.TopCenter)
    )
  }
}

@Composable
internal fun StorytellerItem(
  homeItem: HomeItem,
  theme: UiTheme,
  listViewStyle: StorytellerListViewStyle,
  dataSource: TileSource?,
  rowPosition: Int,
  addPadding: Boolean = false,
  analyticsObject: HashMap<String, String>?,
  delegate: () -> Unit
) {
  // The header goes above the list only when the title is non-empty, so untitled items start
  // directly with their content.
  Column(modifier = Modifier.fillMaxWidth()) {
    if (homeItem.title.isNotEmpty()) {
      ListHeader(
          text = homeItem.title, theme = theme, listViewStyle = listViewStyle
      )
    }
    StorytellerComposable(
        homeItem = homeItem,
        theme = theme,
        listViewStyle = listViewStyle,
        addPadding = addPadding,
        dataSource = dataSource,
        id = rowPosition,
        analyticsObject = analyticsObject,
        delegate = delegate,
    )
  }
}

/**
 * Heights are in dp as floats. A ROUND tile is 90 + 33 = 123 whatever its size. Other tiles go by
 * size: SMALL 86 + 20 = 106, MEDIUM 330, LARGE 440, REGULAR 220. The `when` covers every ItemSize
 * value, so it needs no else branch.
 */
private fun getRowHeight(
  homeItem: HomeItem
) =
    if (homeItem.tileType == HomeTileType.ROUND) {
      90f + 33f
    } else when (homeItem.size) {
      ItemSize.SMALL -> 86 + 20f
      ItemSize.MEDIUM -> 300 + 30f
      ItemSize.LARGE -> 410 + 30f
      ItemSize.REGULAR -> 190 + 30f
    }

/**
 * Adds two paddings side by side. Start and end are resolved with left-to-right direction for both
 * operands, and top and bottom are summed directly, e.g. 8 dp top plus 4 dp top gives 12 dp.
 */
private operator fun PaddingValues.plus(other: PaddingValues) =
    PaddingValues(
        calculateStartPadding(LayoutDirection.Ltr) + other.calculateStartPadding(LayoutDirection.Ltr),
        calculateTopPadding() + other.calculateTopPadding(),
        calculateEndPadding(LayoutDirection.Ltr) + other.calculateEndPadding(LayoutDirection.Ltr),
        calculateBottomPadding() + other.calculateBottomPadding()
    )
