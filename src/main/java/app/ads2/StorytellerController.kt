/*
 * Opens stories through the SDK object in dataSourceLazy. Each open sets the opened reason on the
 * reader, applies a resolved theme, clears categories and tries to enter the story directly. If
 * that fails, it starts a reload whose successful completion launches the story. The init block
 * forces the data source, so list mode is on before any other call. applyTheme and resolveTheme
 * share the SDK's theme holder.
 */
package app.ads2

import android.app.Activity
import app.storyteller.support.MediaLoadingListener
import com.torsano.EmitConditionalEventAction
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
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class StorytellerController {
    /**
     * Each provider is the lazy initializer and runs at most once, on first access to value. The
     * three that take this controller receive it before init has run.
     */
    val dependencyGraphLazy = lazy(GlobalScopeContainerProvider)
    val dataSourceLazy = lazy(StorytellerProvider(this))
    val clipsRepositoryLazy = lazy(ConfigProvider(this))
    val storiesViewModelLazy = lazy(ReaderProvider(this))

    init {
        // Forces StorytellerProvider during construction, so creating the controller always
        // creates the SDK object.
        val sdk = dataSourceLazy.value
        sdk.listModeEnabled = true
    }

    /**
     * Falls back in order: the theme already in the holder, then the global Storyteller theme,
     * then a theme named "default" built for light and dark.
     */
    fun resolveTheme(): UiTheme {
        val sdk = dataSourceLazy.value
        var theme = sdk.themeHolder.theme
        if (theme == null) {
            theme = Storyteller.getTheme()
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
        onError: (StorytellerError) -> Unit
    ) {
        val navigation = storiesViewModelLazy.value
        navigation.openedReason = openedReason
        // Because resolveTheme reads the holder first, a theme already set is kept, while the list
        // style is reset to AUTO on every open.
        applyTheme(resolveTheme(), StorytellerListViewStyle.AUTO)
        val sdk = dataSourceLazy.value
        sdk.categories = kotlin.collections.emptyList()
        // storyId goes in as the initial page id with no initial story id, and a fixed stop
        // listener is used rather than one from the caller.
        val entered = sdk.enterStory(
            context = context,
            scope = DefaultScope.DEFAULT,
            initialStoryId = null,
            initialPageId = storyId,
            filterRead = false,
            enterWithFirstPage = false,
            playbackMode = PlaybackMode.SINGLE,
            animated = false,
            isInSearch = false,
            listener = ActionKind.stopListener,
            openedReason = openedReason,
            analyticsContext = null
        )
        // Story not available locally: reload it before opening
        if (!entered) {
            // The reload gets the same storyId as its storyId. On success, the callback launcher
            // runs within sdk.backgroundScope's context with onError as its completion. A false
            // result runs nothing further.
            sdk.startReload(
                feedId = null,
                storyId = storyId,
                pageId = null,
                forceRefresh = false,
                onComplete = { if (it) withContext(sdk.backgroundScope) { OpenStoryWithCallbackLauncher(
                    onComplete = onError,
                    controller = sdk,
                    activity = context,
                    storyId = storyId,
                    reason = openedReason
                )() } }
            )
        }
    }

    fun openWithListener(
        context: Activity,
        storyId: String?,
        pageId: String?,
        openedReason: OpenedReason,
        map: HashMap<String, Any?>?,
        listener: MediaLoadingListener
    ) {
        val uiComponent = storiesViewModelLazy.value
        uiComponent.openedReason = openedReason
        applyTheme(resolveTheme(), StorytellerListViewStyle.AUTO)

        val sdk = dataSourceLazy.value
        sdk.categories = kotlin.collections.emptyList()
        var entered = false
        // Direct entry is tried only when pageId is null. With a pageId, entered stays false and
        // the reload path always runs.
        if (pageId == null) {
            entered = sdk.enterStory(
                context = context,
                scope = DefaultScope.DEFAULT,
                initialStoryId = storyId,
                initialPageId = null,
                filterRead = false,
                enterWithFirstPage = true,
                playbackMode = PlaybackMode.SINGLE,
                animated = false,
                isInSearch = false,
                listener = listener,
                openedReason = openedReason,
                analyticsContext = map
            )
        }
        if (!entered) {
            // LoadingFinished reaches the listener before the reload starts, so it is sent even if
            // the reload later fails.
            listener.onEvent(LoadingFinished)
            // Here storyId is passed as feedId and pageId as the page. On success, the default
            // launcher opens the story with the same listener and extras.
            sdk.startReload(
                feedId = storyId,
                storyId = null,
                pageId = pageId,
                forceRefresh = false,
                onComplete = { if (it) withContext(sdk.backgroundScope) { OpenStoryDefaultLauncher(
                    controller = sdk,
                    activity = context,
                    storyId = storyId,
                    callback = listener,
                    reason = openedReason,
                    extras = map
                )() } }
            )
        }
    }

    /**
     * Closes the open story player: the pager finishes on its data source's refresh event. The
     * arguments go out as a ConditionalEvent on the SDK's event flow: the search screen finishes on
     * it and runs onCompletion (no clip player in this controller).
     */
    suspend fun dismissPlayer(queued: Boolean, clipId: String?, onCompletion: () -> Unit) {
        dataSourceLazy.value.refreshEvents.emit(Unit)
        // A null clipId becomes the empty string. coroutineScope suspends until the action and any
        // coroutines it launches in that scope have finished.
        coroutineScope { EmitConditionalEventAction(queued, clipId.orEmpty(), onCompletion)(this) }
    }

    /**
     * The story pager pauses and resumes with its own activity, so no paused player is held here.
     */
    fun resumePlayer() {
    }

    /**
     * Writes both values into the SDK's shared theme holder, so later resolveTheme calls return
     * this theme.
     */
    fun applyTheme(theme: UiTheme, listViewStyle: StorytellerListViewStyle) {
        val sdk = dataSourceLazy.value
        val holder = sdk.themeHolder
        holder.theme = theme
        holder.listViewStyle = listViewStyle
    }
}
