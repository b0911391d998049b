package com.torsano

import analytics.ISDKInitializationAnalyticsUseCases
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import applifecycle.InternalApplicationLifecycleListener
import com.torsano.device.init.ScheduledInitLauncher
import clipcache.ClipCache as ClipFeedCacheStorage
import clips.ClipsPlayer
import com.torsano.data.CategoryScope
import com.torsano.data.ScopeHandle
import com.torsano.data.OpenStoryLauncher
import com.torsano.data.OpenStoryCallbackLauncher
import com.torsano.data.SearchScope
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.StorytellerDisabledFunctionalFeature
import com.torsano.domain.entities.StorytellerEnvironment
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.StorytellerUserInput
import com.torsano.domain.entities.UserStatusStore
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.ui.list.StorytellerDelegate
import com.torsano.ui.list.StorytellerModuleDelegateWrapper
import app.search.SearchNavigator
import com.torsano.ui.search.SearchInput
import deeplink.DeepLinks
import di.DependencyGraph
import hashing.hashUserId
import initialization.StorytellerInitializer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import app.storyteller.support.LoadingErrorListener as ErrorCallbackLoadingListener
import app.storyteller.support.MediaLoadingListener as LoadingListener
import app.storyteller.interactions.UserActivitySyncer
import app.ads2.ActionKind
import kotlinx.coroutines.withContext
import logging.LoggingService
import app.ads2.StorytellerController
import app.ads2.DeepLinkData as StoryDeepLinkInfo
import app.settings.SettingsRepositoryImpl as SettingsService
import sheet.SheetFragment
import storyteller.prefs.PrefsService
import userdata.UserManager

@Keep
class Storyteller {

    @Keep
    companion object {
        private var theme: UiTheme? = null
        private var storytellerDelegate: StorytellerDelegate? = null
        var modules: List<StorytellerModule> = listOf()
            set(value) {
                field = value

                // Assigning the list pushes it to the full-screen player service. This needs the
                // dependency graph, and only a new assignment propagates.
                DependencyGraph.getInstance().fullScreenPlayerService.get().cachedAds = value
            }
        private var enableLogging = false
        private val eventTrackingState = AtomicBoolean(true)
        private var isInitialized = false
        private var isPlayerVisible = false
        private var isStoryPlayerVisible = false
        val enabledOnUserActivityOccurred = AtomicBoolean(true)
        val enabledPersonalization = AtomicBoolean(true)
        private val internalApplicationLifecycleListener = InternalApplicationLifecycleListener
        val isAdTrackingEnabled = AtomicBoolean(true)
        private val enabledFullVideoAnalytics = AtomicBoolean(true)
        val enabledRemoteViewingStore = AtomicBoolean(true)
        val disabledFunctionalFeatures =
            AtomicReference<List<StorytellerDisabledFunctionalFeature>>(emptyList())
        private val globalScopeHandle = ScopeHandle("Storyteller object")

        var useCustomScreenForCategory: (category: Any) -> Unit = {}

        val user: StorytellerUserAttributes by lazy {
            getUserAttributes().get() as StorytellerUserAttributes
        }

        private var eventTrackingOptions = StorytellerEventTrackingOptions()
        private var openClipJob: Job? = null
        private var openCollectionJob: Job? = null

        /**
         * Initializes the Storyteller SDK with the provided user attributes and event tracking options.
         *
         * The initialization starts right away when the app lifecycle is at least started,
         * otherwise it is scheduled for when it is.
         *
         * @param apiKey The API key for accessing Storyteller services.
         * @param storytellerUserInput Optional user input containing user-specific attributes. Can be null.
         * @param eventTrackingOptions Configuration options for event tracking in Storyteller.
         * @param onSuccess Called when the SDK has been initialized.
         * @param onFailure Called with the error when the initialization failed.
         */
        fun initialize(
            apiKey: String,
            storytellerUserInput: StorytellerUserInput? = null,
            eventTrackingOptions: StorytellerEventTrackingOptions = StorytellerEventTrackingOptions(),
            onSuccess: () -> Unit = {},
            onFailure: (error: StorytellerError) -> Unit = {}
        ) {
            val initializer = getStorytellerInitializer().get()
            // The order is required. Tracking options go first because setUser reads the remote
            // viewing store flag they set. The API key must be stored before loadSettings, which
            // reads it back through getCurrentApiKey.
            val startInitialization = InitializeStorytellerAction(this, eventTrackingOptions, storytellerUserInput, apiKey, onSuccess, onFailure)
            val lifecycle = initializer.lifecycleOwner.lifecycle
            // Any initialization scheduled by an earlier call is cancelled, so only the latest
            // call's arguments are applied.
            initializer.initJob?.cancel(null)
            // Initialization runs at once when the lifecycle is at least STARTED. Otherwise it is
            // deferred until then.
            val isStarted = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            val loggingService = initializer.loggingService
            loggingService.log("Starting Init " + lifecycle.currentState, "StorytellerInitializer")
            if (isStarted) {
                if (loggingService.enableLogging) {
                    Log.i("StorytellerInitializer", "Activity already started - starting immediately")
                }
                startInitialization()
            } else {
                if (loggingService.enableLogging) {
                    Log.i("StorytellerInitializer", "Not yet created - scheduling launch when started")
                }
                // The deferred job is kept on the initializer, so a later initialize call can
                // cancel it.
                initializer.initJob = lifecycle.coroutineScope.launchWhenStarted { ScheduledInitLauncher(initializer, startInitialization)() }
            }
        }

        /**
         * Retrieves the current API key used by the SDK.
         *
         * @return The current API key as a String, or an empty String if none is stored.
         */
        fun getCurrentApiKey(): String {
            // Returns "" when no key is stored. The elvis operator also covers a null from the
            // platform call.
            return getPrefsService().get().sharedPrefs.getString("StorytellerPrefs.PREFS_KEY_API_KEY", "") ?: ""
        }

        /**
         * Sets a custom API key to be used by the SDK.
         *
         * @param value The custom API key to set.
         */
        internal fun setCurrentApiKey(value: String) {
            getPrefsService().get().setApiKey(value)
        }

        /**
         * Sets the current environment for the Storyteller SDK.
         *
         * @param value The environment to set as the current environment.
         *              It should be an instance of `StorytellerEnvironment`.
         *              Available values: STAGING, DEV, PRODUCTION
         */
        internal fun setCurrentEnvironment(value: StorytellerEnvironment) {
            getPrefsService().get().setEnvironment(value)
        }

        /**
         * Gets the current environment for the Storyteller SDK.
         *
         */
        fun getCurrentEnvironment(): StorytellerEnvironment {
            // A stored override wins when it equals one of the three serialized values. A missing
            // or unknown value falls back to the prefs service's environment.
            val env = getPrefsService().get().sharedPrefs.getString(
                "StorytellerPrefs.PREFS_KEY_ENVIRONMENT_OVERRIDE",
                null
            )
            // use the saved override
            // or fall back to the environment of the prefs service
            return when (env) {
                StorytellerEnvironment.DEV.serializedValue -> StorytellerEnvironment.DEV
                StorytellerEnvironment.STAGING.serializedValue -> StorytellerEnvironment.STAGING
                StorytellerEnvironment.PRODUCTION.serializedValue -> StorytellerEnvironment.PRODUCTION
                else -> getPrefsService().get().getEnvironment()
            }
        }

        /**
         * Determines if logging is enabled for the Storyteller SDK.
         *
         * @return Boolean value indicating whether logging is enabled.
         */
        fun getEnableLogging(): Boolean {
            return enableLogging
        }

        /**
         * Sets the enableLogging flag for the Storyteller SDK.
         *
         * @param value Boolean value indicating whether logging should be enabled.
         */
        fun setEnableLogging(value: Boolean) {
            enableLogging = value
            // Mirrored into the logging service, which initialize checks before writing its own
            // log lines.
            getLoggingService().enableLogging = value
        }

        /**
         * Retrieves the current event tracking options configured for the SDK.
         *
         * @return The current event tracking options as StorytellerEventTrackingOptions.
         */
        fun getEventTrackingOptions(): StorytellerEventTrackingOptions {
            // Builds a fresh snapshot from the atomic flags, not the last options object passed to
            // initialize.
            return StorytellerEventTrackingOptions(
                enablePersonalization = getEnabledPersonalization().get(),
                enableUserActivityTracking = getEnabledOnUserActivityOccurred().get(),
                enableStorytellerTracking = getEventTrackingState().get(),
                enableAdTracking = isAdTrackingEnabled().get(),
                enableFullVideoAnalytics = getEnabledFullVideoAnalytics().get(),
                enableRemoteViewingStore = getEnabledRemoteViewingStore().get(),
                disabledFunctionalFeatures = getDisabledFunctionalFeatures().get()
            )
        }

        /**
         * Sets the event tracking options for the SDK.
         *
         * @param options The event tracking options to set as StorytellerEventTrackingOptions.
         */
        internal fun setEventTrackingOptions(options: StorytellerEventTrackingOptions) {
            // The options object is kept, but readers go through the atomic flags set below.
            eventTrackingOptions = options
            getEnabledPersonalization().set(options.enablePersonalization)
            getEnabledOnUserActivityOccurred().set(options.enableUserActivityTracking)
            getEventTrackingState().set(options.enableStorytellerTracking)
            isAdTrackingEnabled().set(options.enableAdTracking)
            getEnabledFullVideoAnalytics().set(options.enableFullVideoAnalytics)
            getEnabledRemoteViewingStore().set(options.enableRemoteViewingStore)
            getDisabledFunctionalFeatures().set(options.disabledFunctionalFeatures)
        }

        /**
         * Sets the theme for the Storyteller SDK.
         *
         * @param uiTheme The `UiTheme` object representing the theme to set.
         */
        fun setTheme(uiTheme: UiTheme?) {
            theme = uiTheme
        }

        /**
         * Sets the Storyteller delegate for the SDK.
         *
         * @param delegate The Storyteller delegate to set.
         */
        fun setStorytellerDelegate(delegate: StorytellerDelegate?) {
            // A non-null delegate is stored wrapped, so getStorytellerDelegate returns the wrapper
            // and not the object passed in. Null clears it.
            storytellerDelegate = delegate?.let {
                StorytellerModuleDelegateWrapper(
                    it
                )
            }
        }

        /**
         * Sets whether the player is visible or not.
         *
         * @param value Boolean value indicating whether the player is visible.
         */
        internal fun setPlayerVisible(value: Boolean) {
            isPlayerVisible = value
        }

        /**
         * Sets whether the story player is visible or not.
         *
         * @param value Boolean value indicating whether the story player is visible.
         */
        internal fun setStoryPlayerVisible(value: Boolean) {
            isStoryPlayerVisible = value
        }

        /**
         * Opens the search functionality in Storyteller SDK.
         *
         * Does nothing when search is disabled.
         *
         * @param activity The activity from which the search will be opened.
         */
        fun openSearch(activity: Activity) {
            // Does nothing when search is disabled in the loaded settings.
            if (isSearchEnabled()) {
                SearchNavigator().start(
                    activity,
                    SearchFrom.INSTANCE_METHOD,
                    SearchScope(
                        SearchInput.EMPTY
                    ),
                    null
                )
            }
        }

        /**
         * Opens a page in Storyteller SDK.
         *
         * @param activity The activity from which the page will be opened.
         * @param pageId Optional ID of the page to open.
         * @param openedReason The reason for opening the stories.
         * @param onError Callback function to handle errors during page opening.
         */
        fun openPage(
            activity: Activity,
            pageId: String? = null,
            openedReason: StorytellerStoriesOpenReason = StorytellerStoriesOpenReason.INSTANCE_METHOD,
            onError: (error: StorytellerError) -> Unit = {
                // no-op
            }
        ) {
            getSingleStoryDataSource().get()
                .openStory(
                    context = activity,
                    storyId = pageId,
                    openedReason = openedReason.toOpenedReason(),
                    onError = onError
                )
        }

        /**
         * Opens a category in Storyteller SDK.
         *
         * @param activity The activity from which the category will be opened.
         * @param category The ID of the category to open.
         * @param selectedPageID Optional ID of a page to select within the category.
         * @param openedReason The reason for opening the category.
         * @param onError Callback function to handle errors during category opening.
         */
        fun openCategory(
            activity: Activity,
            category: String,
            selectedPageID: String? = null,
            openedReason: StorytellerStoriesOpenReason = StorytellerStoriesOpenReason.INSTANCE_METHOD,
            onError: (error: StorytellerError) -> Unit = {
                // no-op
            }
        ) {
            openCategoryInternal(
                activity,
                category,
                selectedPageID,
                openedReason.toOpenedReason(),
                null,
                ErrorCallbackLoadingListener(onError)
            )
        }

        /**
         * Opens a story by its external ID in Storyteller SDK.
         *
         * @param context The activity from which the story will be opened.
         * @param externalId The external ID of the story to open.
         * @param openedReason The reason for opening the story.
         * @param onError Callback function to handle errors during story opening.
         */
        fun openStoryByExternalId(
            context: Activity,
            externalId: String? = null,
            openedReason: StorytellerStoriesOpenReason = StorytellerStoriesOpenReason.INSTANCE_METHOD,
            onError: (error: StorytellerError) -> Unit = {
                // no-op
            }
        ) {
            val fullScreenPlayerDataSource =
                getSingleStoryDataSource()
                    .get()
            val reason = openedReason.toOpenedReason()
            // The opened reason is set before loading, so tracked events carry it.
            fullScreenPlayerDataSource.storiesViewModelLazy.value.openedReason = reason
            fullScreenPlayerDataSource.applyTheme(
                fullScreenPlayerDataSource.resolveTheme(),
                StorytellerListViewStyle.AUTO
            )
            val storiesDataSource = fullScreenPlayerDataSource.dataSourceLazy.value
            // Categories left from an earlier open are cleared, so the external ID lookup is not
            // narrowed by them.
            storiesDataSource.categories = emptyList()
            storiesDataSource.startReload(
                feedId = externalId,
                onComplete = { withContext(storiesDataSource.backgroundScope) { OpenStoryCallbackLauncher(
                    onError,
                    storiesDataSource,
                    context,
                    reason,
                )() } }
            )
        }

        /**
         * Opens a story in Storyteller SDK.
         *
         * @param activity The activity from which the story will be opened.
         * @param pageId Optional ID of the story to open.
         * @param openedReason The reason for opening the story.
         * @param onError Callback function to handle errors during story opening.
         */
        fun openStory(
            activity: Activity,
            pageId: String? = null,
            openedReason: StorytellerStoriesOpenReason = StorytellerStoriesOpenReason.INSTANCE_METHOD,
            onError: (error: StorytellerError) -> Unit = {
                // no-op
            }
        ) {
            openStoryInternal(
                activity,
                pageId,
                openedReason.toOpenedReason(),
                ErrorCallbackLoadingListener(onError),
                null
            )
        }

        /**
         * Opens a category in Storyteller SDK.
         *
         * @param activity       The activity from which the category will be opened.
         * @param category       The ID of the category to open.
         * @param storyId        Optional ID of a story to select within the category.
         * @param openedReason   The reason for opening the category.
         * @param analyticsData  Additional analytics information.
         * @param loadingListener Callback instance for handling loading events.
         */
        internal fun openCategoryInternal(
            activity: Activity,
            category: String,
            storyId: String?,
            openedReason: OpenedReason,
            analyticsData: HashMap<String, String>?,
            loadingListener: LoadingListener,
        ) {
            val fullScreenPlayerDataSource = getSingleStoryDataSource().get()
            // The opened reason is set on the tracker before anything loads, so events from this
            // open carry it.
            fullScreenPlayerDataSource.storiesViewModelLazy.value.openedReason = openedReason
            fullScreenPlayerDataSource.applyTheme(
                fullScreenPlayerDataSource.resolveTheme(),
                StorytellerListViewStyle.AUTO
            )
            val storiesDataSource = fullScreenPlayerDataSource.dataSourceLazy.value
            // An empty category string becomes an empty list, so no category is set rather than a
            // blank one.
            val categories = if (category.isEmpty()) {
                emptyList()
            } else {
                listOf(category)
            }
            storiesDataSource.categories = categories
            // presentPlayer is tried first with what the data source already holds. LOADING is
            // reported, and pages are fetched, only when it returns false.
            val success = storiesDataSource.enterStory(
                activity,
                CategoryScope(storiesDataSource.categories),
                storyId,
                filterRead = false,
                enterWithFirstPage = true,
                playbackMode = PlaybackMode.SINGLE,
                isInSearch = false,
                listener = ActionKind.stopListener,
                openedReason = openedReason,
                analyticsContext = null,
            )
            if (!success) {
                loadingListener.onEvent(LoadingStarted)
                // The launcher presents the player for storyId once pages arrive, and reports
                // failure through loadingListener.
                storiesDataSource.startReload(
                    storyId = storyId,
                    onComplete = { withContext(storiesDataSource.backgroundScope) { OpenStoryLauncher(
                        storiesDataSource,
                        activity,
                        storyId,
                        loadingListener,
                        openedReason,
                        null
                    )() } },
                )
            }
        }

        /**
         * Opens a Storyteller Collection with a set of configuration values.
         *
         * @param activity The activity from which the collection will be opened.
         * @param configuration The ClipCollectionConfiguration
         * @param openReason The reason for opening the collection.
         * @param accessibilityButton Optional custom close button drawable.
         * @param onError Callback function to handle errors during collection opening.
         */
        fun openCollection(
            activity: Activity,
            configuration: StorytellerClipCollectionConfiguration,
            openReason: StorytellerClipsOpenReason = StorytellerClipsOpenReason.DEEPLINK,
            accessibilityButton: Drawable? = null,
            onError: (error: StorytellerError) -> Unit = { /* no-op */},
        ) {
            // Unlike the story methods, this public entry defaults to the DEEPLINK reason.
            openCollection(
                activity = activity,
                collectionId = configuration.collectionId,
                categoryId = configuration.categoryId,
                clipId = configuration.clipId,
                accessibilityCloseDrawable = accessibilityButton,
                openedReason = openReason.toOpenedReason(),
                startOffset = configuration.offset,
                analyticsData = null,
                loadingListener = ErrorCallbackLoadingListener(onError)
            )
        }

        /**
         * Opens a Storyteller Collection by its external ID.
         *
         * @param activity           The activity from which the collection will be opened.
         * @param collectionId       The external ID of the collection to open.
         * @param clipId             Optional ID of the clip to open.
         * @param accessibilityCloseDrawable Optional custom close button drawable for accessibility.
         * @param onError             Callback function to handle errors during collection opening.
         */
        fun openCollectionByExternalId(
            activity: Activity,
            collectionId: String,
            clipId: String? = null,
            accessibilityCloseDrawable: Drawable? = null,
            onError: (error: StorytellerError) -> Unit = {}
        ) {
            openCollectionByExternalId(
                activity = activity,
                collectionId = collectionId,
                clipId = clipId,
                accessibilityCloseDrawable = accessibilityCloseDrawable,
                loadingListener = ErrorCallbackLoadingListener(onError)
            )
        }

        /**
         * Counts the clips of the given collections.
         *
         * @param ids List of IDs to count the clips of.
         * @return Number of matching clips, 0 when the SDK is not initialized or no IDs are given.
         */
        suspend fun getClipsCount(ids: List<String>): Int =
            (if (isInitialized()) if (ids.isNotEmpty()) getSingleStoryDataSource().get().clipsRepositoryLazy.value.fetchClipsCount(ids) else 0 else 0)

        /**
         * Counts the stories of the given categories.
         *
         * @param ids List of IDs to count the stories of.
         * @return Number of matching stories, 0 when the SDK is not initialized or no IDs are given.
         */
        suspend fun getStoriesCount(ids: List<String>): Int =
            if (isInitialized()) if (ids.isNotEmpty()) getSingleStoryDataSource().get()
                .dataSourceLazy.value.countAdsInCategories(ids) else 0 else 0

        /**
         * Opens a Storyteller Collection with a set of configuration values.
         *
         * @param activity Activity that helps present the Collection
         * @param collectionId Id of the collection that needs to opened
         * @param categoryId Optional id of the category
         * @param clipId Optional id of the clip
         * @param accessibilityCloseDrawable Custom drawable for the Close button
         * @param openedReason Indicates reason why the collection is opened
         * @param startOffset Start position for the collection
         * @param analyticsData Custom map that will be passed to analytics
         * @param loadingListener Listener for loading and completion events
         */
        internal fun openCollection(
            activity: Activity,
            collectionId: String? = null,
            categoryId: String? = null,
            clipId: String? = null,
            accessibilityCloseDrawable: Drawable? = null,
            shouldAutoPlay: Boolean = false,
            shouldEnableWatchApp: Boolean = true,
            showClipsFeed: Boolean = false,
            openedReason: OpenedReason,
            startOffset: Int? = null,
            analyticsData: HashMap<String, String>?,
            loadingListener: LoadingListener,
        ) {
            // LOADING is reported before the player opens. The callback then carries later state
            // changes.
            loadingListener.onEvent(LoadingStarted)
            val handler = Handler(Looper.getMainLooper())
            val callback = MediaLoadingResultReceiver(
                loadingListener,
                handler
            )

            // Null collection and clip IDs are passed as empty strings.
            ClipsPlayer.open(
                activity = activity,
                collectionId = collectionId ?: "",
                clipId = clipId ?: "",
                openedReason = openedReason,
                analyticsData = analyticsData,
                openCloseCallback = callback,
                categoryId = categoryId,
                shouldAutoPlay = shouldAutoPlay,
                shouldEnableWatchApp = shouldEnableWatchApp,
                showClipsFeed = showClipsFeed
            )
        }

        /**
         * Opens a Storyteller Collection by its external ID.
         *
         * @param activity           The activity from which the collection will be opened.
         * @param collectionId       The external ID of the collection to open.
         * @param clipId             Optional ID of the clip to open.
         * @param accessibilityCloseDrawable Optional custom close button drawable for accessibility.
         * @param loadingListener     Callback instance for handling loading events.
         */
        internal fun openCollectionByExternalId(
            activity: Activity,
            collectionId: String,
            clipId: String? = null,
            accessibilityCloseDrawable: Drawable? = null,
            loadingListener: LoadingListener
        ) {
            loadingListener.onEvent(LoadingStarted)
            val handler = Handler(Looper.getMainLooper())
            val callback = MediaLoadingResultReceiver(
                loadingListener,
                handler
            )

            // External collections are always opened with the DEEPLINK reason and no analytics
            // data.
            ClipsPlayer.open(
                activity = activity,
                collectionId = collectionId,
                clipId = clipId ?: "",
                openedReason = OpenedReason.DEEPLINK,
                analyticsData = null,
                openCloseCallback = callback,
                isExternalCollection = true
            )
        }

        /**
         * Opens a Storyteller Sheet.
         *
         * @param activity The activity from which the sheet will be opened.
         * @param sheetId The ID to open.
         * @param onError Callback function to handle errors during sheet opening.
         */
        fun openSheet(
            activity: AppCompatActivity,
            sheetId: String,
            onError: (error: StorytellerError) -> Unit
        ) {
            openSheetInternal(activity, sheetId, onError, OpenedReason.INSTANCE_METHOD, null)
        }

        /**
         * Opens a Storyteller Sheet on top of the given activity.
         *
         * @param activity       The activity from which the sheet will be opened.
         * @param sheetId        The ID to open; a blank ID is reported through [onError].
         * @param onError        Callback function to handle errors during sheet opening.
         * @param openedReason   The reason for opening the sheet.
         * @param analyticsData  Additional analytics information.
         */
        internal fun openSheetInternal(
            activity: AppCompatActivity,
            sheetId: String,
            onError: (error: StorytellerError) -> Unit,
            openedReason: OpenedReason,
            analyticsData: HashMap<String, String>?
        ) {
            // A blank sheet ID is reported and nothing is dismissed or added.
            if (sheetId.isBlank()) {
                onError(StorytellerError.SheetIdError())
                return
            }
            // Any open player is dismissed before the sheet is shown. The dismissal is launched on
            // the IO scope and not awaited.
            dismissPlayer()
            val fragment: Fragment = SheetFragment()
            val arguments = Bundle()
            arguments.putString("sheetId", sheetId)
            // Both values must be Serializable. The enum is, and a null analytics map is stored as
            // null.
            arguments.putSerializable("openedReason", openedReason)
            arguments.putSerializable("ARG_ANALYTICS_CONTEXT", analyticsData)
            fragment.arguments = arguments
            // full-screen container added to the window that hosts the sheet fragment
            val container = FrameLayout(activity)
            // A generated ID keeps this container distinct from other views in the window, since
            // each sheet adds its own container.
            container.id = View.generateViewId()
            container.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The container goes on the decor view's root, so it spans the whole window above the
            // activity's content.
            val rootView = activity.window.decorView.rootView
            (rootView as ViewGroup).addView(container)
            // This writes into the same Bundle set as the fragment's arguments above. It must
            // happen before the commit, while the fragment is not yet added.
            fragment.arguments?.putInt("containerId", container.id)
            activity.supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(container.id, fragment)
                .commit()
        }

        /**
         * Opens a story with analytics tracking in Storyteller SDK.
         *
         * @param activity       The activity from which the story will be opened.
         * @param pageId         Optional ID of the story to open.
         * @param openedReason   The reason for opening the story.
         * @param loadingListener Callback instance for handling loading events.
         * @param analyticsData  Additional analytics information.
         */
        internal fun openStoryInternal(
            activity: Activity,
            pageId: String?,
            openedReason: OpenedReason,
            loadingListener: LoadingListener,
            analyticsData: HashMap<String, String>?
        ) {
            getSingleStoryDataSource().get()
                .openWithListener(
                    activity,
                    pageId,
                    null,
                    openedReason,
                    analyticsData as HashMap<String, Any?>?,
                    loadingListener
                )
        }

        /**
         * Opens a deep link in Storyteller SDK.
         *
         * @param activity The activity from which the deep link will be opened.
         * @param storytellerDeepLink The deep link URL.
         * @param onError Callback function to handle errors during deep link opening. */
        fun openDeepLink(
            activity: Activity,
            storytellerDeepLink: String,
            onError: (error: StorytellerError) -> Unit = { }
        ) {
            // A link for which isStorytellerDeepLink is false is reported through onError. Nothing
            // is opened.
            if (!isStorytellerDeepLink(storytellerDeepLink)) {
                onError(StorytellerError.InvalidDeepLinkError(storytellerDeepLink))
                return
            }

            // Link types are tried in order: category, clips, sheet, then story and page. The
            // first check that passes decides the handling, and each branch returns.
            if (DeepLinks.categoryDeepLinkRegex.matches(storytellerDeepLink)) {
                val categoryId: String? = if (DeepLinks.categoryDeepLinkRegex.matches(storytellerDeepLink)) {
                    val uri = DeepLinks.parseUri(storytellerDeepLink)
                    val pathSegments = uri?.pathSegments
                    // The category ID is the last non-blank path segment. For example, segments
                    // [category, sports] give "sports". A missing or blank last segment is
                    // reported as an invalid link.
                    pathSegments?.lastOrNull()?.takeIf { it.isNotBlank() }
                } else null
                if (categoryId == null) {
                    onError(StorytellerError.InvalidDeepLinkError(storytellerDeepLink))
                    return
                }
                openCategoryInternal(
                    activity,
                    categoryId,
                    null,
                    OpenedReason.DEEPLINK,
                    null,
                    ErrorCallbackLoadingListener(onError)
                )
                return
            }

            if (DeepLinks.clipsDeepLinkRegex.matches(storytellerDeepLink)) {
                val properties: Triple<String?, String, String?>? = if (isStorytellerDeepLink(storytellerDeepLink)) {
                    val uri = DeepLinks.parseUri(storytellerDeepLink)

                    // The clip ID is read from path segment 1 for non-https schemes and from
                    // segment 2 for https. For example, segments [a, b, c] give c for https and b
                    // otherwise.
                    val clipsSectionIndex = if (uri?.scheme != "https") 1 else 2
                    val collectionId = uri.getQueryParameter("collectionId")
                    val clipId = uri.pathSegments.getOrNull(clipsSectionIndex)
                    val categoryId = uri.getQueryParameter("categoryId")

                    when {
                        // A collection ID is required. A missing or blank one makes the link
                        // invalid, while the clip and category IDs may be absent.
                        collectionId.isNullOrBlank() -> null
                        else -> Triple(clipId, collectionId, categoryId)
                    }
                } else null

                if (properties == null) {
                    onError(StorytellerError.InvalidDeepLinkError(storytellerDeepLink))
                    return
                }

                openCollection(
                    activity = activity,
                    collectionId = properties.second,
                    categoryId = properties.third,
                    clipId = properties.first,
                    openedReason = OpenedReason.DEEPLINK,
                    analyticsData = null,
                    loadingListener = ErrorCallbackLoadingListener(onError)
                )
                return
            }

            if (DeepLinks.sheetDeepLinkRegex.matches(storytellerDeepLink)) {
                val sheetId = if (DeepLinks.sheetDeepLinkRegex.matches(storytellerDeepLink)) {
                    val uri = DeepLinks.parseUri(storytellerDeepLink)

                    // The sheet ID uses the same index rule as clips: segment 2 for https, segment
                    // 1 otherwise.
                    val sheetsSectionIndex =
                        if (uri?.scheme != "https") 1 else 2

                    uri?.pathSegments?.getOrNull(sheetsSectionIndex)
                } else null

                if (sheetId != null && !sheetId.isBlank()) {
                    // Sheets are added through the support fragment manager, so a plain Activity
                    // is rejected with a generic error instead.
                    if (activity is AppCompatActivity) {
                        openSheetInternal(activity, sheetId, onError, OpenedReason.DEEPLINK, null)
                    } else {
                        onError(
                            StorytellerError.GenericError(
                                IllegalArgumentException("To Open Sheet AppCompatActivity is required")
                            )
                        )
                    }
                    return
                }
                onError(StorytellerError.InvalidDeepLinkError(storytellerDeepLink))
                return
            }

            // story and page deep links
            val info: StoryDeepLinkInfo = when {
                isStorytellerDeepLink(storytellerDeepLink).not() -> StoryDeepLinkInfo(null, null, null)
                else -> {
                    val url = DeepLinks.parseUri(storytellerDeepLink)
                    val urlStories: StoryDeepLinkInfo? =
                        if (storytellerDeepLink.contains("/stories/")) {
                            url.pathSegments!!.lastOrNull()?.let {
                                StoryDeepLinkInfo(
                                    null, null, it
                                )
                            }
                        } else null
                    if (urlStories == null) {
                        // Offsets add up. Https adds one segment and "/stories/" adds one. For
                        // https without "/stories/", segments [a, cat, story] give category "cat"
                        // and featured story "story".
                        val https = if (url?.scheme == "https") 1 else 0
                        val path =
                            if (storytellerDeepLink.contains("/stories/")) 1 else 0
                        val categoryId = url.pathSegments.getOrNull(path + https)
                        val featuredStory = url.pathSegments.getOrNull(1 + path + https)
                        val hasFeaturedStory = !featuredStory.isNullOrEmpty()

                        val isIdSegment = categoryId?.let {
                            DeepLinks.idSegmentRegex.matches(it) || DeepLinks.typeSegmentRegex.matches(it)
                        }

                        // Parsed values are kept only if there is a featured story or the category
                        // segment passes the ID or type segment check. Otherwise all fields are
                        // null and the link is rejected below.
                        if (hasFeaturedStory || DeepLinks.isTrue(isIdSegment)) {
                            StoryDeepLinkInfo(
                                categoryId,
                                featuredStory,
                                null
                            )
                        } else StoryDeepLinkInfo(
                            null, null, null
                        )
                    } else urlStories
                }
            }

            var shouldNotOpenWithCategoryIdAndStoryId = false
            val featuredStoryId = info.featuredStoryId
            // A featured story is opened as a page first. If that load fails, the category or
            // story ID is tried through loadStory. With neither present, the page error is passed
            // on.
            if (featuredStoryId != null) {
                shouldNotOpenWithCategoryIdAndStoryId = true
                getSingleStoryDataSource().get()
                    .openStory(
                        activity,
                        featuredStoryId,
                        OpenedReason.DEEPLINK,
                        { error: StorytellerError ->
                            if (info.categoryId != null || info.storyId != null) {
                                getSingleStoryDataSource().get().openWithListener(
                                    activity,
                                    info.categoryId,
                                    info.storyId,
                                    OpenedReason.DEEPLINK,
                                    null,
                                    ErrorCallbackLoadingListener(onError)
                                )
                            } else {
                                onError(error)
                            }
                        }
                    )
            }
            // This path runs only when there was no featured story, so the link never starts two
            // loads.
            if (shouldNotOpenWithCategoryIdAndStoryId.not()) {
                val isIdSegment = info.categoryId?.let {
                    DeepLinks.idSegmentRegex.matches(it) || DeepLinks.typeSegmentRegex.matches(it)
                }
                // The link is rejected when the category segment fails the ID or type check and
                // there is no story ID.
                if (!DeepLinks.isTrue(isIdSegment) && info.storyId == null) {
                    onError(StorytellerError.InvalidDeepLinkError(storytellerDeepLink))
                } else {
                    getSingleStoryDataSource().get().openWithListener(
                        activity,
                        info.categoryId,
                        info.storyId,
                        OpenedReason.DEEPLINK,
                        null,
                        ErrorCallbackLoadingListener(onError)
                    )
                }
            }
        }

        /**
         * Checks if a given URL is a Storyteller deep link.
         *
         * @param deepLink The URL to check.
         * @return Boolean indicating whether the URL is a Storyteller deep link.
         */
        fun isStorytellerDeepLink(deepLink: String): Boolean {
            return DeepLinks.storyDeepLinkRegex.matches(deepLink) || DeepLinks.clipsDeepLinkRegex.matches(deepLink) ||
                DeepLinks.categoryDeepLinkRegex.matches(
                    deepLink
                ) || DeepLinks.sheetDeepLinkRegex.matches(deepLink)
        }

        /**
         * Determines if the search functionality is enabled in Storyteller SDK.
         *
         * @return Boolean indicating whether search is enabled.
         */
        fun isSearchEnabled(): Boolean {
            return getSettingsService().getSettings().enableSearch
        }

        /**
         * Retrieves the Storyteller theme.
         *
         * This function returns the Storyteller theme set by the `setTheme()` method.
         * If no theme has been set, this function will return `null`.
         *
         * @return The Storyteller theme, or `null` if no theme has been set.
         */
        fun getTheme(): UiTheme? {
            return theme
        }

        /**
         * Retrieves the Storyteller delegate.
         *
         * This function returns the Storyteller delegate set by the `setStorytellerDelegate()` method.
         *
         * @return The Storyteller delegate.
         */
        fun getStorytellerDelegate(): StorytellerDelegate? {
            return storytellerDelegate
        }

        /**
         * Dismisses the currently displayed Storyteller player.
         *
         * @param queued passed on to the player dismissal
         * @param clipId filter for active sheet or clip id
         * @param onCompletion is passed on to the player dismissal
         */
        fun dismissPlayer(queued: Boolean = true, clipId: String? = null, onCompletion: () -> Unit = {}) {
            // Dismissal is launched on the IO scope. The caller returns before it finishes, and
            // onCompletion reports the end.
            getStorytellerIoCoroutineScope().launch {
                getSingleStoryDataSource().get()
                    .dismissPlayer(queued = queued, clipId = clipId, onCompletion = onCompletion)
            }
        }

        /**
         * Retrieves the version of the Storyteller SDK.
         *
         * @return The version of the Storyteller SDK.
         */
        fun getVersion(): String {
            return "11.0.4"
        }

        /**
         * Checks if the Storyteller player is currently visible.
         *
         * @return `true` if the player or the story player is visible, `false` otherwise.
         */
        fun isPlayerVisible(): Boolean {
            // True when either the clip player or the story player flag is set.
            return isPlayerVisible || isStoryPlayerVisible()
        }

        /**
         * Resumes the Storyteller player after it has been paused.
         */
        fun resumePlayer() {
            // Resumption is launched on the main-immediate scope, so it can run at once when
            // already on the main thread.
            getStorytellerMainImmediateCoroutineScope().launch {
                getSingleStoryDataSource().get().resumePlayer()
            }
        }

        internal fun getApiKeyInterceptor(): Provider<*> {
            return DependencyGraph.getInstance().apiKeyInterceptor
        }

        private fun getClearStatusStoresUseCase(): Provider<*> {
            return DependencyGraph.getInstance().userStatusService
        }

        private fun getBraneTraCacheStorage(): ClipFeedCacheStorage {
            return DependencyGraph.getInstance().braneTraCacheStorage.get()
        }

        internal fun getGlobalScopeHandle(): ScopeHandle {
            return globalScopeHandle
        }

        private fun getInteractionService(): Provider<*> {
            return DependencyGraph.getInstance().interactionService
        }

        internal fun getInternalApplicationLifecycleListener(): InternalApplicationLifecycleListener {
            return internalApplicationLifecycleListener
        }

        internal fun getLoggingService(): LoggingService {
            return DependencyGraph.getInstance().loggingService.get()
        }

        internal fun getPrefsService(): Provider<PrefsService> {
            return DependencyGraph.getInstance().prefsService
        }

        private fun getSdkInitializationAnalyticsUseCases(): Provider<ISDKInitializationAnalyticsUseCases> {
            return DependencyGraph.getInstance().sdkAnalyticsUseCases
        }

        private fun getSettingsService(): SettingsService {
            return DependencyGraph.getInstance().settingsService.get()
        }

        private fun getSingleStoryDataSource(): Provider<StorytellerController> {
            return DependencyGraph.getInstance().fullScreenPlayerDataSource
        }

        private fun getStorytellerDatasourceManager(): Provider<*> {
            return DependencyGraph.getInstance().datasourceManager
        }

        private fun getStorytellerInitializer(): Provider<StorytellerInitializer> {
            return DependencyGraph.getInstance().storytellerInitializer
        }

        private fun getStorytellerIoCoroutineScope(): CoroutineScope {
            return DependencyGraph.getInstance().ioCoroutineScope.get()
        }

        private fun getStorytellerMainImmediateCoroutineScope(): CoroutineScope {
            return DependencyGraph.getInstance().mainImmediateCoroutineScope.get()
        }

        private fun getUserAttributes(): Provider<*> {
            return DependencyGraph.getInstance().userAttributeRepository
        }

        private fun getUserManager(): Provider<UserManager> {
            return DependencyGraph.getInstance().userManager
        }

        internal fun isStoryPlayerVisible(): Boolean {
            return isStoryPlayerVisible
        }

        internal fun isAdTrackingEnabled(): AtomicBoolean {
            return isAdTrackingEnabled
        }

        internal fun getEnabledFullVideoAnalytics(): AtomicBoolean {
            return enabledFullVideoAnalytics
        }

        internal fun getEnabledRemoteViewingStore(): AtomicBoolean {
            return enabledRemoteViewingStore
        }

        internal fun getDisabledFunctionalFeatures(): AtomicReference<List<StorytellerDisabledFunctionalFeature>> {
            return disabledFunctionalFeatures
        }

        internal fun getEventTrackingState(): AtomicBoolean {
            return eventTrackingState
        }

        private fun setOpenClipJob(job: Job?) {
            openClipJob?.cancel(null)
            openClipJob = job
        }

        private fun setOpenCollectionJob(job: Job?) {
            openCollectionJob?.cancel(null)
            openCollectionJob = job
        }

        fun isInitialized(): Boolean = isInitialized

        internal fun getAppContext(): Context {
            return DependencyGraph.getInstance().context
        }

        internal fun getEnabledOnUserActivityOccurred(): AtomicBoolean {
            return enabledOnUserActivityOccurred
        }

        internal fun getEnabledPersonalization(): AtomicBoolean {
            return enabledPersonalization
        }

        private fun getSaveUserActivityStatusUseCase(): Provider<*> {
            return DependencyGraph.getInstance().saveUserActivityStatusUseCase
        }

        internal fun globalUiThemeOrDefault(builder: (UiThemeBuilder.() -> Unit) = {}): UiTheme {
            // The builder applies only when no global theme is set. The name is assigned after it,
            // so the default theme is always named "default".
            return getTheme() ?: UiThemeBuilder().apply(builder).apply { name = "default" }
                .toUiTheme(ThemeType.LIGHT_AND_DARK)
        }
        /**
         * Loads the remote settings and reports the result to the given callbacks.
         * */
        internal fun loadSettings(onSuccess: () -> Unit, onFailure: (error: StorytellerError) -> Unit) {
            // Settings are fetched on the IO scope. The API key is read from prefs for each request,
            // not when initialize was called.
            getStorytellerIoCoroutineScope().launch {
                getSettingsService().fetchAndSaveSettings(
                    { settingsLoaded(onSuccess) },
                    { error: StorytellerError -> settingsNotLoaded(onFailure, error) }
                )
            }
        }

        private fun saveRemoteUserActivityStore() {
            getStorytellerIoCoroutineScope().launch {
                (getSaveUserActivityStatusUseCase().get() as UserActivitySyncer).syncUserActivity()
            }
        }

        /**
         * Stores the hashed user for the SDK.
         *
         * Without an external ID a stored or newly generated default user is used.
         * When the user differs from the stored one, the data of the previous user is cleared.
         *
         * @param input The user to set, or null for the default user.
         */
        internal fun setUser(input: StorytellerUserInput?) {
            // All user handling is skipped when the remote viewing store is disabled. The stored
            // user is then neither checked nor replaced, and the previous user's data is not
            // cleared.
            if (getEnabledRemoteViewingStore().get()) {
                val userManager = getUserManager().get()
                // A null input or a blank external ID both select the default user.
                val isDefaultUser = input == null || input.externalId.isBlank()
                val prefsService = userManager.prefsService
                val userInput: StorytellerUserInput
                if (isDefaultUser) {
                    // an unhashed default user from older versions is stored hashed instead
                    val legacyJson = prefsService.sharedPrefs.getString("StorytellerPrefs.PREFS_KEY_DEFAULT_USER", "")
                    val legacyUser: StorytellerUserInput? = if (legacyJson != null) {
                        // Blank or undecodable JSON counts as no legacy user rather than failing
                        // initialization.
                        try {
                            if (!legacyJson.isBlank()) {
                                prefsService.json.decodeFromString(
                                    StorytellerUserInput.serializer().nullable,
                                    legacyJson
                                )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                    if (legacyUser != null) {
                        val externalId = legacyUser.externalId
                        prefsService.saveUser(StorytellerUserInput(hashUserId(externalId)))
                        val legacyEditor = prefsService.sharedPrefs.edit()
                        legacyEditor.remove("StorytellerPrefs.PREFS_KEY_DEFAULT_USER")
                        legacyEditor.apply()
                    }
                    val defaultJson =
                        prefsService.sharedPrefs.getString("StorytellerUserPref.PREFS_KEY_DEFAULT_HASHED_USER", "")
                    val defaultUser: StorytellerUserInput? = if (defaultJson != null) {
                        try {
                            // Blank or undecodable JSON counts as no stored default user. A new
                            // one is then generated below.
                            if (!defaultJson.isBlank()) {
                                prefsService.json.decodeFromString(
                                    StorytellerUserInput.serializer().nullable,
                                    defaultJson
                                )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                    // With no default user stored, a random UUID is hashed and saved. Later
                    // launches reuse it, so the default user stays the same.
                    userInput = if (defaultUser == null) {
                        val generatedUser = StorytellerUserInput(hashUserId(UUID.randomUUID().toString()))
                        prefsService.saveUser(generatedUser)
                        generatedUser
                    } else {
                        defaultUser
                    }
                } else {
                    // Safe to force: a null input takes the default user branch.
                    userInput = input!!
                }
                // The default user is already stored hashed and is used as is. Only an explicit
                // user's ID is hashed here, so hashedUser always carries a hashed ID.
                val hashedUser = if (!isDefaultUser) {
                    StorytellerUserInput(hashUserId(userInput.externalId))
                } else {
                    userInput
                }
                // A legacy user entry, if present, decides whether this is the same user. It is
                // compared with the ID before hashing. Without that entry, the stored hashed user
                // is compared with the hashed ID.
                val isSameUser = if (prefsService.userPrefs.contains("StorytellerUserPref.PREFS_KEY_USER")) {
                    val storedJson = prefsService.userPrefs.getString("StorytellerUserPref.PREFS_KEY_USER", "")
                    val storedUser: StorytellerUserInput? = if (storedJson != null) {
                        try {
                            if (!storedJson.isBlank()) {
                                prefsService.json.decodeFromString(
                                    StorytellerUserInput.serializer().nullable,
                                    storedJson
                                )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                    storedUser?.externalId == userInput.externalId
                } else {
                    prefsService.getUserInput()?.externalId == hashedUser.externalId
                }
                // When the user differs, all per-user state is cleared: user prefs, user data
                // keys, followed categories, interaction session and queues, status caches, clip
                // feed caches and mute state.
                if (!isSameUser) {
                    // another user: drop everything stored for the previous one
                    val userPrefsEditor = prefsService.userPrefs.edit()
                    userPrefsEditor.clear()
                    userPrefsEditor.apply()
                    val userDataStore = userManager.userDataStore
                    val entries = userDataStore.entries()
                    val userDataEditor = userDataStore.sharedPrefs.edit()
                    for (key in entries.keys) {
                        userDataEditor.remove(key)
                    }
                    userDataEditor.apply()
                    val followedCategoriesEditor = userManager.followedCategoriesStore.sharedPrefs.edit()
                    followedCategoriesEditor.remove("userFollowedCategories")
                    followedCategoriesEditor.apply()
                    val interactionService = userManager.interactionService
                    // The session is reset and the pending interactions are emptied, so nothing
                    // recorded for the previous user is sent as the new one.
                    interactionService.session = InteractionSession.EMPTY
                    interactionService.activityDeque.clear()
                    val onboardingEditor = prefsService.userPrefs.edit()
                    onboardingEditor.putBoolean("StorytellerUserPref.PREFS_KEY_ONBOARDING", false).apply()
                    onboardingEditor.apply()
                    val userStatusService = userManager.userStatusService
                    prefsService.saveUserStatusStore(UserStatusStore.EMPTY)
                    userStatusService.clear()
                    val braneTraCache = userManager.braneTraCache
                    braneTraCache.clipFeeds.clear()
                    braneTraCache.viewedIds.clear()
                    braneTraCache.viewCounts.clear()
                    braneTraCache.followedCategories.update { emptyMap() }
                    val muteEditor = prefsService.sharedPrefs.edit()
                    muteEditor.remove("StorytellerPrefs.PREFS_KEY_MUTE_STATE")
                    muteEditor.remove("StorytellerPrefs.PREFS_KEY_MUTE_STATE_USER_ID")
                    muteEditor.remove("StorytellerPrefs.PREFS_KEY_USER_HAS_MANUALLY_CHANGED_MUTE")
                    muteEditor.apply()
                    val muteStateHolder = userManager.muteStateHolder
                    // Mute is reset to unmuted and no manual choice is kept, so the previous
                    // user's mute choice does not carry over.
                    muteStateHolder.isMuted.update { false }
                    muteStateHolder.userChangedMute = false
                }
                // The hashed user is written after the clear above. Writing it earlier would erase
                // it along with the previous user's prefs.
                val hashedUserEditor = prefsService.userPrefs.edit()
                hashedUserEditor.putString(
                    "StorytellerUserPref.PREFS_KEY_HASHED_USER",
                    prefsService.json.encodeToString(StorytellerUserInput.serializer().nullable, hashedUser)
                )
                hashedUserEditor.apply()
                // The legacy entry is removed only after the comparison above has read it. After
                // this first run, the hashed entry alone decides whether the user is the same.
                if (prefsService.userPrefs.contains("StorytellerUserPref.PREFS_KEY_USER")) {
                    val legacyUserEditor = prefsService.userPrefs.edit()
                    legacyUserEditor.remove("StorytellerUserPref.PREFS_KEY_USER")
                    legacyUserEditor.apply()
                }
            }
        }

        internal fun settingsLoaded(onSuccess: () -> Unit) {
            if (getEnabledRemoteViewingStore().get()) {
                // The remote user activity store is saved only when the remote viewing store is
                // enabled. It runs on the IO scope and is not awaited before onSuccess.
                saveRemoteUserActivityStore()
            }
            // isInitialized is set before onSuccess runs, so the callback and anything it triggers
            // already see the SDK as initialized.
            isInitialized = true
            getSdkInitializationAnalyticsUseCases().get().trackSdkInitialized(getAppContext(), true)
            onSuccess()
        }

        internal fun settingsNotLoaded(onFailure: (error: StorytellerError) -> Unit, error: StorytellerError) {
            // A failed load clears isInitialized even if an earlier initialization succeeded.
            // Counting methods then return 0.
            isInitialized = false
            getSdkInitializationAnalyticsUseCases().get().trackSdkInitialized(getAppContext(), false)
            onFailure(error)
        }
    }

//region definitions for Enums and Statics
    @Keep
    enum class StorytellerClipsOpenReason {
        DEEPLINK,
        INSTANCE_METHOD;

        internal fun toOpenedReason(): OpenedReason {
            return when (this) {
                DEEPLINK -> OpenedReason.DEEPLINK
                INSTANCE_METHOD -> OpenedReason.INSTANCE_METHOD
            }
        }
    }

    /**
     * All tracking defaults to enabled, with no functional features disabled.
     */
    @Keep
    data class StorytellerEventTrackingOptions(
        val enablePersonalization: Boolean = true,
        val enableStorytellerTracking: Boolean = true,
        val enableUserActivityTracking: Boolean = true,
        val enableAdTracking: Boolean = true,
        val enableFullVideoAnalytics: Boolean = true,
        val enableRemoteViewingStore: Boolean = true,
        val disabledFunctionalFeatures: List<StorytellerDisabledFunctionalFeature> = listOf()
    )

    @Keep
    enum class StorytellerStoriesOpenReason {
        DEEPLINK,
        INSTANCE_METHOD;

        internal fun toOpenedReason(): OpenedReason {
            return when (this) {
                DEEPLINK -> OpenedReason.DEEPLINK
                INSTANCE_METHOD -> OpenedReason.INSTANCE_METHOD
            }
        }
    }
//endregion

//region definitions for classes
    @Keep
    data class StorytellerClipCollectionConfiguration(
        val collectionId: String,
        val categoryId: String? = null,
        val clipId: String? = null,
        val offset: Int? = null,
        val context: HashMap<String, String>? = null,
    )
//endregion
}
