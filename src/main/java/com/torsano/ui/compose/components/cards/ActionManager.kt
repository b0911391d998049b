/*
 * ActionManager turns an OpenAction from a card, button or link into navigation, and reports true
 * only when the action was handled or its content loaded. handleAction switches on the action
 * type. Some branches start activities or the Storyteller entry points directly. Others emit
 * events on actionEvents (bottom sheet, share, media loading) for a collecting screen to act on.
 * Clip, collection, story and category openings go through openAndAwait, which suspends until a
 * loading listener reports finished or error. awaitLoadingResult caps that wait at 20 seconds.
 * Before each new load, LoadingFinished is emitted so that the screen ends any earlier loading
 * state.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.BottomSheetModel
import cards.ActionProvider
import cards.CardOpenAction
import cards.ClipButtonOpenAction
import cards.MediaLoadingEventWrapper
import cards.OpenAction
import cards.ShareEvent
import cards.ShowBottomSheetEvent
import app.clips2.ClipCollectionChecker
import app.clips2.ClipDescriptionChecker
import com.torsano.LoadingError
import com.torsano.LoadingFinished
import com.torsano.Storyteller
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.bottomsheet.BottomSheetConfig
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.link.LinkActivityTablet
import app.factory.ShareLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withTimeoutOrNull
import app.di2.AppContextHolder
import app.di2.NumberUtils.isTablet
import app.storyteller.support.MediaLoadingListener
import clips.ClipsPlayer
import com.torsano.LoadingStarted
import com.torsano.domain.settings.entities.ActionType
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging2.Logger2
import app.pager.OpenByDelegateState
import app.pager.OpenByStorytellerState

/**
 * Centralized action handler for all card interactions.
 * Routes card clicks through appropriate path based on action type.
 */
class ActionManager(
    private val webLinkManager: AppContextHolder,
    private val loggingService: Logger2,
    private val clipValidateUseCase: ClipDescriptionChecker,
    private val clipCollectionValidateUseCase: ClipCollectionChecker
) {

    /**
     * Main dispatcher plus SupervisorJob, so one failed launch does not cancel the others;
     * openAndAwait uses this scope to emit from a listener callback that cannot suspend.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * received the event; with no collector the event is dropped and emit returns at once.
     */
    internal val actionEvents = MutableSharedFlow<Any>()
    internal val actionEventsFlow = actionEvents.asSharedFlow()

    /**
     * Returns false when required ids or urls are blank, when content is missing, on a loading
     * error or on timeout; returns true once an activity, sheet, share or delegate call was
     * started.
     */
    suspend fun handleAction(activity: Activity, openAction: OpenAction): Boolean {
        val action = openAction.action
        val url = action.url

        return when (action.type) {
            ActionType.CLIP -> {
                handleClip(activity, openAction)
            }

            ActionType.CLIP_COLLECTION -> {
                handleCollection(activity, openAction)
            }

            ActionType.SHEET -> {
                handleSheet(activity, openAction)
            }

            ActionType.SHARE -> {
                handleShare(openAction)
            }

            ActionType.STORY -> {
                val storyId = action.storyId
                if (storyId.isNullOrBlank()) {
                    loggingService.warn("ActionManager can't handle Story, storyId is null or blank: $action")
                    return false
                }

                // The id is checked before awaiting, so a blank storyId never starts a load or the
                // 20 second wait.
                return awaitLoadingResult {
                    handleStory(openAction, activity, action)
                }
            }

            ActionType.STORY_CATEGORY -> {
                val categoryId = action.categoryId
                if (categoryId.isNullOrBlank()) {
                    loggingService.warn("ActionManager can't handle Story Category, categoryId is null or blank: $action")
                    return false
                }

                return awaitLoadingResult {
                    handleStoryCategory(openAction, activity, action)
                }
            }

            ActionType.STORE -> {
                val productId = action.playStoreId
                if (!productId.isNullOrBlank()) {
                    val market = Uri.parse("market://details").buildUpon()
                        .appendQueryParameter("id", productId)
                        .build()
                    val web = Uri.parse("http://play.google.com/store/apps/details")
                        .buildUpon()
                        .appendQueryParameter("id", productId)
                        .build()

                    var intent = Intent(
                        Intent.ACTION_VIEW,
                        market
                    ).setPackage("com.android.vending")
                    var webIntent = Intent(
                        Intent.ACTION_VIEW,
                        web
                    )

                    // resolveActivity returns null when no installed activity handles the market
                    // intent, for example when the Play Store is absent; the plain web intent is
                    // used then.
                    val resolvedIntent = webLinkManager.context.let { context ->
                        if (intent.resolveActivity(context.packageManager) != null) {
                            intent
                        } else {
                            webIntent
                        }
                    }

                    // The activity is started from webLinkManager.context rather than from the
                    // passed activity, and starting one from a non-Activity context needs
                    // NEW_TASK.
                    resolvedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    webLinkManager.context.startActivity(resolvedIntent)
                    return true
                }

                // Reached only without a Play Store id; the raw url is opened as a browsable VIEW
                // intent through ShareLauncher, and the branch returns true without checking the
                // launch.
                if (url.isNullOrBlank()) {
                    loggingService.warn("ActionManager can't handle play store link, because links are empty: $action")
                    return false
                }

                Intent().apply {
                    data = Uri.parse(url)
                    setAction(Intent.ACTION_VIEW)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }.also {
                    ShareLauncher(
                        webLinkManager.context,
                        null,
                        it
                    ).startShare()
                }

                true
            }

            ActionType.IN_APP -> {
                handleInAppLink(action)
            }

            // Hands the url to whichever app handles ACTION_VIEW for it, again with NEW_TASK
            // because it starts from webLinkManager.context.
            ActionType.EXTERNAL_APP -> {
                if (url.isNullOrBlank()) {
                    loggingService.warn("ActionManager can't handle web link: $action")
                    return false
                }

                webLinkManager.context.startActivity(
                    Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse(url))
                )
                true
            }

            ActionType.WEB -> {
                // Get the previously fetched scope, if not present - throw exception
                val screenConfig = openAction as ActionProvider
                val linkScope = screenConfig.getActionType()

                if (url.isNullOrBlank()) {
                    loggingService.warn("ActionManager can't handle web link, url is null or blank: $action")
                    return false
                }

                // Tablets get LinkActivityTablet; otherwise LinkActivity is used.
                val actualClass =
                    if (activity.isTablet()) LinkActivityTablet::class.java else LinkActivity::class.java

                val intent = Intent(activity, actualClass)
                // Every branch stores linkScope under ARG_SCOPE_ID and yields the same intent, so
                // the link screen reads the scope from that key whatever its type.
                val scopedIntent = when (linkScope) {
                    is ClipsScope -> intent.putExtra("ARG_SCOPE_ID", linkScope)

                    is SearchScope -> intent.putExtra("ARG_SCOPE_ID", linkScope)

                    is DefaultScope -> intent.putExtra("ARG_SCOPE_ID", linkScope)

                    is CategoryScope -> intent.putExtra("ARG_SCOPE_ID", linkScope)

                    else -> intent.putExtra("ARG_SCOPE_ID", linkScope)
                }

                // Started from the activity itself, so no NEW_TASK flag is needed; the url goes
                // under ARG_LINK_URL.
                activity.startActivity(scopedIntent.putExtra("ARG_LINK_URL", url))
                true
            }

            // Logged at info rather than warn, and reported as not handled.
            ActionType.NONE, ActionType.DOWNLOAD -> {
                loggingService.info("ActionManager, action is None: $action", "Storyteller")
                false
            }
        }
    }

    /**
     * The checks run in this order: clip id, then the collection id for button actions, then a
     * LoadingFinished reset, then the existence check. Only then does opening start.
     */
    private suspend fun handleClip(
        activity: Activity,
        openAction: OpenAction
    ): Boolean {
        val action = openAction.action
        val clipId = action.clipId
        if (clipId.isNullOrBlank()) {
            loggingService.warn("ActionManager can't handle Clip, clipId is null or blank: $action")
            return false
        }

        // Only a clip button needs a collection id. Other clip actions may carry none, and
        // clipOpenBlock then passes "" in its place.
        if (openAction is ClipButtonOpenAction) {
            val clipCollectionId = action.clipCollectionId
            if (clipCollectionId.isNullOrBlank()) {
                loggingService.warn("ActionManager can't handle Clip, clipCollectionId is null or blank: $action")
                return false
            }
        }

        // End any media loading that were happening before and this one is about to start.
        actionEvents.emit(MediaLoadingEventWrapper(LoadingFinished))

        // Check if clip is available
        if (clipValidateUseCase.hasDescription(clipId)) {
            // The result comes from clipOpenBlock's listener events, bounded by the 20 second
            // timeout.
            return awaitLoadingResult {
                clipOpenBlock(openAction, activity, action)
            }
        } else {
            // The screen receives a ContentNotFoundError loading event, so it can show the failure
            // that the false return alone would not.
            actionEvents.emit(
                MediaLoadingEventWrapper(
                    LoadingError(
                        StorytellerError.ContentNotFoundError
                    )
                )
            )
            loggingService.warn("ActionManager can't open clip, clip doesn't exist or is a draft: $action")
            return false
        }
    }

    /**
     * Mirrors handleClip for a collection, except that hasCollections decides whether the
     * collection can be opened.
     */
    private suspend fun handleCollection(
        activity: Activity,
        openAction: OpenAction
    ): Boolean {
        val action = openAction.action
        val clipCollectionId = action.clipCollectionId
        if (clipCollectionId.isNullOrBlank()) {
            loggingService.warn("ActionManager can't handle Collection, clipCollectionId is null or blank: $action")
            return false
        }

        // End any media loading that were happening before and this one is about to start.
        actionEvents.emit(MediaLoadingEventWrapper(LoadingFinished))

        // Check if collection is available
        if (clipCollectionValidateUseCase.hasCollections(clipCollectionId)) {
            return awaitLoadingResult {
                collectionOpenBlock(openAction, activity, action)
            }
        } else {
            actionEvents.emit(MediaLoadingEventWrapper(LoadingError(StorytellerError.ContentNotFoundError)))
            loggingService.warn("ActionManager can't open collection, collection is empty or has no valid clips: $action")
            return false
        }
    }

    /**
     * Card taps open a Storyteller sheet directly, and need an AppCompatActivity for it. Button or
     * link taps instead emit a bottom sheet event for the screen.
     */
    private suspend fun handleSheet(
        activity: Activity,
        openAction: OpenAction
    ): Boolean {
        val action = openAction.action

        if (openAction is CardOpenAction) { // Tapping on a card
            if (activity !is AppCompatActivity) {
                loggingService.warn("ActionManager can't handle Storyteller Sheet, activity is not AppCompatActivity: $action")
                return false
            }
            // Returns true as soon as the sheet is requested; a later onError only logs. A null
            // parameters map passes through as null analytics.
            Storyteller.openSheetInternal(
                activity = activity,
                sheetId = action.url,
                onError = { loggingService.warn("ActionManager can't open Storyteller Sheet, action: $action, error: $it") },
                openedReason = OpenedReason.CARD,
                analyticsData = openAction.parameters as HashMap<String, String>?
            )
        } else { // Tapping on a button/link
            val url = action.url
            if (url.isNullOrBlank()) {
                loggingService.warn("ActionManager can't handle Storyteller Sheet, url is null or blank: $action")
                return false
            }

            // With no sheetConfig the sheet uses FULL. The url fills both of the first two
            // BottomSheetModel arguments.
            val behavior = action.sheetConfig ?: BottomSheetConfig.FULL
            val displayOptions =
                BottomSheetModel(url, action.url, action.sheetTitle, behavior)

            actionEvents.emit(ShowBottomSheetEvent(OpenByStorytellerState(displayOptions), true))
        }

        return true
    }

    /**
     * Card taps never share and return false. Other taps emit ShareEvent and return true, whether
     * or not a screen collects it.
     */
    private suspend fun handleShare(openAction: OpenAction): Boolean {
        if (openAction is CardOpenAction) {
            return false
        }

        actionEvents.emit(ShareEvent)
        return true
    }

    /**
     * Runs inside awaitLoadingResult, so the timeout covers both the LoadingFinished emit and the
     * open.
     */
    private suspend fun handleStory(
        openAction: OpenAction,
        activity: Activity,
        action: Action
    ): Boolean {
        actionEvents.emit(MediaLoadingEventWrapper(LoadingFinished))
        return storyOpenBlock(openAction, activity, action)
    }

    private suspend fun handleStoryCategory(
        openAction: OpenAction,
        activity: Activity,
        action: Action
    ): Boolean {
        actionEvents.emit(MediaLoadingEventWrapper(LoadingFinished))
        return handleStoryCategoryBlock(openAction, activity, action)
    }

    /**
     * If the url lacks a usable delegate path, nothing opens but true is still returned; that
     * happens when no Storyteller delegate is set.
     */
    private suspend fun handleInAppLink(action: Action): Boolean {
        val url = action.url
        if (url.isNullOrBlank()) {
            loggingService.warn("ActionManager can't handle in-app link, url is null or blank: $action")
            return false
        }
        val uri = Uri.parse(url)
        val shouldUseModalQueryParam = uri.getQueryParameter("shouldUseModal")

        // String.toBoolean is true only for "true", ignoring case. So ?shouldUseModal=TRUE opens a
        // bottom sheet, while =1 or no parameter goes to the delegate.
        if (shouldUseModalQueryParam?.toBoolean() == true) {
            actionEvents.emit(ShowBottomSheetEvent(OpenByDelegateState(url), true))
        } else {
            Storyteller.getStorytellerDelegate()?.userNavigatedToApp(url)
        }

        return true
    }

    /**
     * Opens the content through open and waits for its loading listener: true once it loaded,
     * false on an error. The screen gets every loading event (it closes the page when one starts).
     */
    private suspend fun openAndAwait(open: (MediaLoadingListener) -> Unit): Boolean =
        suspendCancellableCoroutine { continuation ->
            open(MediaLoadingListener { event ->
                scope.launch { actionEvents.emit(MediaLoadingEventWrapper(event)) }
                // LoadingStarted only reaches the screen. The first LoadingFinished resumes with
                // true, and any other non-start event resumes with false. isActive stops a second
                // resume, which would throw, and ignores events after a timeout cancelled the
                // wait. Emits are launched, so the screen may get an event after this function has
                // already returned.
                if (event !is LoadingStarted && continuation.isActive) continuation.resume(event is LoadingFinished)
            })
        }

    /**
     * Keeps a null parameters map as null analytics; the map's entry types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun OpenAction.analyticsData() = parameters as HashMap<String, String>?

    /** A clip button opens the clip in its collection; any other action the clip's own collection. */
    private suspend fun clipOpenBlock(openAction: OpenAction, activity: Activity, action: Action) = openAndAwait { listener ->
        listener.onEvent(LoadingStarted)
        // No listener is passed to ClipsPlayer.open, so this block reports LoadingStarted and
        // LoadingFinished itself. The wait therefore ends with true once open returns, and null
        // ids become "".
        ClipsPlayer.open(activity, action.clipCollectionId ?: "", action.clipId ?: "", openAction.openedReason(), openAction.analyticsData(), null, shouldAutoPlay = true)
        listener.onEvent(LoadingFinished)
    }

    /**
     * The listener goes into openCollection, so the result depends on the events openCollection
     * reports; without any, the wait ends only at the timeout.
     */
    private suspend fun collectionOpenBlock(openAction: OpenAction, activity: Activity, action: Action) = openAndAwait { listener ->
        Storyteller.openCollection(
            activity, action.clipCollectionId, null, null, null, true, true, false, openAction.openedReason(), null, openAction.analyticsData(), listener,
        )
    }

    /**
     * The story id was already checked as non-blank by handleAction; the listener passed here
     * decides the result.
     */
    private suspend fun storyOpenBlock(openAction: OpenAction, activity: Activity, action: Action) = openAndAwait { listener ->
        Storyteller.openStoryInternal(activity, action.storyId, openAction.openedReason(), listener, openAction.analyticsData())
    }

    /**
     * A null categoryId becomes "", although handleAction already rejects blank ones before
     * reaching this.
     */
    private suspend fun handleStoryCategoryBlock(openAction: OpenAction, activity: Activity, action: Action) = openAndAwait { listener ->
        Storyteller.openCategoryInternal(activity, action.categoryId ?: "", null, openAction.openedReason(), openAction.analyticsData(), listener)
    }

    /**
     * Runs [block] with a 20 second timeout; a timeout or a null result counts as false.
     */
    private suspend fun awaitLoadingResult(block: suspend () -> Any): Boolean {
        // Waits 20000 ms, which is 20 seconds. On timeout withTimeoutOrNull cancels block, ending
        // openAndAwait's suspension, and yields null, which becomes false. Every caller's block
        // returns Boolean, so the cast holds.
        val result = withTimeoutOrNull(20000L) {
            block()
        } as Boolean?

        return result ?: false
    }
}
