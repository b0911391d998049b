/*
 * Holds the state of a followable category screen in a MutableStateFlow. The flow is seeded from
 * the category, an optional theme and the settings theme. The UI reads the read-only stateFlow,
 * while code in this module can change the state through the internal state property. The init
 * block keeps the injected providers and starts ObserveCategoryClips in viewModelScope, so that
 * observation is cancelled when the view model is cleared. toggleConfirmationDialog flips the
 * confirmation-dialog flag.
 */
package app.followable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clips2.ClipStateProvider
import app.clips2.ThemeProvider
import app.storyteller.ads.StorytellerDelegateProvider
import meldedor.FollowableCategoriesLimitsHolder
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SortOrder
import com.torsano.ui.search.SearchFilter
import com.torsano.cliprefactoring.presentation.clip.followablecategory.ObserveCategoryClips
import di.DependencyGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.theme.ThemeHolder

class ClipFollowableCategoryViewModel(
    internal val category: StorytellerCategory,
    theme: UiTheme.Theme? = null,
    themeProvider: ThemeHolder,
    settingsCloseCallback: ThemeProvider,
    categoryClipsSelector: ClipStateProvider,
    internal val dataSource: ClipStateProvider,
    internal val store: ClipStateProvider,
    storytellerDelegateProvider: StorytellerDelegateProvider,
    settingsThemeProvider: ThemeProvider,

) : ViewModel() {

    /**
     * The view model as FollowableCategoryScreen makes it: the category and the theme it is shown in, the rest from
     * the SDK's graph (one ClipStateProvider serves as its follow store, unfollow store and followed-state source).
     */
    constructor(
        category: StorytellerCategory,
        theme: UiTheme.Theme?,
        graph: DependencyGraph = DependencyGraph.getInstance(),
        store: ClipStateProvider = ClipStateProvider(graph.createApiRepository()),
        settings: ThemeProvider = ThemeProvider(graph.settingsService.get()),
    ) : this(category, theme, graph.themeHolder.get(), settings, store, store, store, StorytellerDelegateProvider(), settings)
    /**
     * These three fields have no initializer and are assigned in the init block, which is the only
     * place Kotlin allows for vals declared this way.
     */
    internal val themeProvider: ThemeHolder
    internal val storytellerDelegateProvider: StorytellerDelegateProvider
    internal val settingsProvider: ThemeProvider

    /**
     * This initializer runs before the init block, so the state already exists when
     * ObserveCategoryClips starts. It reads constructor parameters, not the fields that are
     * assigned later. The search title falls back to an empty string when displayTitle is null.
     */
    private val _state = MutableStateFlow(
        ClipFollowableCategoryState(
            category = category,
            searchInput = SearchInput(
                category.displayTitle.orEmpty(),
                SearchFilter(SortOrder.DATE),
                true
            ),
            theme = theme ?: themeProvider.resolveTheme(DependencyGraph.getInstance().context),
            settingsTheme = settingsCloseCallback.getTheme(),
            followableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder()
        ),
    )

    /**
     * A read-only view for collectors. Every change goes through _state, so subscribers see each
     * copy() emitted by update.
     */
    val stateFlow = _state.asStateFlow()

    /** The state as the screen's compiled actions (followablecategory.*) update it. */
    internal val state get() = _state

    init {
        this.themeProvider = themeProvider // Save reference

        this.storytellerDelegateProvider =
            storytellerDelegateProvider
        this.settingsProvider = settingsThemeProvider

        viewModelScope.launch {
            // The receiver is the view model itself, so whatever is observed can reach its state
            // and providers through it.
            ObserveCategoryClips(this@ClipFollowableCategoryViewModel, categoryClipsSelector)
        }
    }

    fun toggleConfirmationDialog(){

        // Reads the current flag and writes its opposite. For example, false becomes true (dialog
        // shown), and a second call sets it back to false.
        val isShowed = stateFlow.value.followableConfirmationDialogIsShowed
        if (isShowed){
            _state.update {  it.copy(followableConfirmationDialogIsShowed = false) }
        }else{
            _state.update {  it.copy(followableConfirmationDialogIsShowed = true) }
        }

    }



}
