package app.followable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clips2.CategoryDataSource
import app.clips2.CategoryStore
import app.clips2.ClipSourceSelector
import app.clips2.ThemeProvider
import app.storyteller.ads.StorytellerDelegateProvider
import meldedor.FollowableCategoriesLimitsHolder
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SortOrder
import com.torsano.ui.search.l_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.theme.ClipFallbackTheme

class ClipFollowableCategoryViewModel(
    private val category: StorytellerCategory,
    theme: UiTheme.Theme? = null,
    themeProvider: ClipFallbackTheme,
    settingsCloseCallback: ThemeProvider,
    categoryClipsSelector: ClipSourceSelector,
    private val dataSource: CategoryDataSource,
    private val store: CategoryStore,
    storytellerDelegateProvider: StorytellerDelegateProvider,
    settingsThemeProvider: ThemeProvider,

) : ViewModel() {
    private val themeProvider: ClipFallbackTheme
    private val storytellerDelegateProvider: StorytellerDelegateProvider
    private val settingsProvider: ThemeProvider

    /**
     * Here themeProvider means the constructor parameter, not the property assigned later in init.
     * An explicit theme wins over the fallback's, and a null display title becomes an empty search
     * string.
     */
    private val _state = MutableStateFlow(
        ClipFollowableCategoryState(
            category = category,
            searchInput = SearchInput(
                category.displayTitle.orEmpty(),
                l_2(SortOrder.DATE, 14),
                true
            ),
            theme = theme ?: themeProvider.theme,
            settingsTheme = settingsCloseCallback.theme,
            followableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder()
        ),
    )

    val stateFlow = _state.asStateFlow()

    init {
        this.themeProvider = themeProvider // Save reference

        this.storytellerDelegateProvider =
            storytellerDelegateProvider
        this.settingsProvider = settingsThemeProvider

        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            collectCategoryClips(categoryClipsSelector)
        }
    }

    /**
     * Inverts followableConfirmationDialogIsShowed on every call, so a true value becomes false
     * and a false value becomes true.
     */
    fun toggleConfirmationDialog(){

        val isShowed = stateFlow.value.followableConfirmationDialogIsShowed
        if (isShowed){
            _state.update {  it.copy(followableConfirmationDialogIsShowed = false) }
        }else{
            _state.update {  it.copy(followableConfirmationDialogIsShowed = true) }
        }

    }



}
