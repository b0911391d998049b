package app.home2

import androidx.lifecycle.ViewModel
import app.home.state.HomeRepositoryHolder
import app.tiles.TileSource
import com.torsano.data.remote.model.home.HomeItemType
import com.torsano.data.remote.model.home.LayoutType
import com.torsano.domain.entities.home.HomeItem
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import ui.theme.ThemeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel(
    val getHomeUseCase: HomeRepositoryHolder,
    val themeHolder: ThemeHolder
) : ViewModel() {
    /**
     * Starts not refreshing and with no items; uiStateFlow is the read-only view of this same
     * state.
     */
    val uiState = MutableStateFlow(HomePageUiState(false, emptyList()))
    val uiStateFlow: StateFlow<HomePageUiState> = uiState.asStateFlow()

    /**
     * The list state a home item's stories or clips load through: a row's for a row, a grid's
     * otherwise (HomeListItemComposable chooses the same way); a card collection has none.
     */
    fun dataSourceFor(homeItem: HomeItem): TileSource? = when {
        homeItem.homeType == HomeItemType.CARD_COLLECTION -> null
        homeItem.layout == LayoutType.ROW -> StorytellerRowState()
        else -> StorytellerGridState()
    }
}
