package app.ads2

import android.app.Activity
import app.interactions.StoriesViewModel
import app.storyteller.support.MediaLoadingListener
import com.torsano.LoadingFinished
import com.torsano.Storyteller
import com.torsano.data.ConfigProvider
import com.torsano.data.DefaultScope
import com.torsano.data.GlobalScopeContainerProvider
import com.torsano.data.OpenStoryDefaultLauncher
import com.torsano.data.OpenStoryWithCallbackLauncher
import com.torsano.data.ReaderProvider
import com.torsano.data.StorytellerProvider
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder

/**
 * Opens stories through the lazily created data source and applies a theme before every entry
 * attempt.
 */
class StorytellerController {
    val defaultThemeLazy = lazy(GlobalScopeContainerProvider)
    private val sdkLazy = lazy(StorytellerProvider(this))
    private val viewModelLazy = lazy(ConfigProvider(this))
    private val navigationLazy = lazy(ReaderProvider(this))

    /**
     * Reading the value here creates the data source at construction. List mode is therefore
     * enabled before any story is opened.
     */
    init {
        val sdk = sdkLazy.value as StorytellerDataSource
        sdk.listModeEnabled = true
    }

    /**
     * Fallback order is the theme already in the data source's holder, then the global theme, then
     * a default built for light and dark.
     */
    private fun resolveTheme(): UiTheme {
        val sdk = sdkLazy.value as StorytellerDataSource
        var theme = sdk.themeHolder.theme
        if (theme == null) {
            theme = Storyteller.theme
            if (theme == null) {
                theme = UiThemeBuilder().apply { name = "default" }
                    .toUiTheme(ThemeType.LIGHT_AND_DARK)
            }
        }
        return theme
    }

    fun openStory(
        context: Activity,
        storyId: String?,
        openedReason: OpenedReason,
        onError: (Any) -> Unit
    ) {
        val navigation = navigationLazy.value as StoriesViewModel
        navigation.openedReason = openedReason
        // Writes the resolved theme back into the holder. Later opens then resolve to this stored
        // theme instead of checking the global one again.
        applyTheme(resolveTheme(), StorytellerListViewStyle.AUTO)
        val sdk = sdkLazy.value as StorytellerDataSource
        sdk.setCategories(kotlin.collections.emptyList())
        val entered = sdk.enterStory(
            context = context,
            scope = DefaultScope.DEFAULT,
            handle = null,
            storyId = storyId,
            allowEnterStory = false,
            allowSessionWatch = false,
            playbackMode = PlaybackMode.SINGLE,
            transitionEnabled = false,
            forceReload = false,
            listener = ActionKind.second,
            openedReason = openedReason,
            extras = null
        )
        // Story not available locally: reload it before opening
        if (!entered) {
            // onError goes only to the reload launcher. The direct entry attempt above never
            // reports through it.
            sdk.startReload(
                origin = null,
                storyId = storyId,
                pageId = null,
                forceWeb = false,
                launcher = OpenStoryWithCallbackLauncher(
                    onError = onError,
                    sdk = sdk,
                    context = context,
                    storyId = storyId,
                    openedReason = openedReason
                )
            )
        }
    }

    /**
     * With a non-null pageId the direct entry is skipped entirely, so the story is always opened
     * through startReload.
     */
    fun openWithListener(
        context: Activity,
        storyId: String?,
        pageId: String?,
        openedReason: OpenedReason,
        map: HashMap<String, Any?>?,
        listener: MediaLoadingListener
    ) {
        val uiComponent = navigationLazy.value as StoriesViewModel
        uiComponent.openedReason = openedReason
        applyTheme(resolveTheme(), StorytellerListViewStyle.AUTO)

        val sdk = sdkLazy.value as StorytellerDataSource
        sdk.setCategories(kotlin.collections.emptyList())
        var entered = false
        if (pageId == null) {
            entered = sdk.enterStory(
                context = context,
                scope = DefaultScope.DEFAULT,
                handle = storyId,
                storyId = null,
                allowEnterStory = false,
                allowSessionWatch = true,
                playbackMode = PlaybackMode.SINGLE,
                transitionEnabled = false,
                forceReload = false,
                listener = listener,
                openedReason = openedReason,
                extras = map
            )
        }
        if (!entered) {
            // The listener receives LoadingFinished before the reload is started, not after the
            // reload completes.
            listener.onLoadingFinished(LoadingFinished.instance)
            sdk.startReload(
                origin = storyId,
                storyId = null,
                pageId = pageId,
                forceWeb = false,
                launcher = OpenStoryDefaultLauncher(
                    sdk = sdk,
                    context = context,
                    storyId = storyId,
                    listener = listener,
                    openedReason = openedReason,
                    extras = map
                )
            )
        }
    }

    /**
     * Changes the shared holder that resolveTheme reads. A theme applied once therefore takes
     * precedence over the global theme on every later open.
     */
    private fun applyTheme(theme: UiTheme, listViewStyle: StorytellerListViewStyle) {
        val sdk = sdkLazy.value as StorytellerDataSource
        val holder = sdk.themeHolder
        holder.theme = theme
        holder.listViewStyle = listViewStyle
    }
}
