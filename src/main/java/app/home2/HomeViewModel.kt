package app.home2

import androidx.lifecycle.ViewModel
import app.home.state.HomeRepositoryHolder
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
}
