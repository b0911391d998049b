/*
 * Turns the broadcast received after a share target is chosen into a SHARE_SUCCESS analytics
 * event. onReceive reads the scope from the intent and asks the datasource manager to fetch the
 * story for this receiver's scope handle. In the callback it reads the chosen component, page id,
 * playback mode and analytics extras from the intent. It then finds the page and story on the IO
 * dispatcher and reports the event through the user-activity reporter. finalize passes the same
 * handle to saveStory.
 */
package com.torsano.device.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.torsano.data.CategoryScope
import com.torsano.data.SearchScope
import com.torsano.feed.StoryCategoryLookup as CategoryResolver
import com.torsano.data.ScopeHandle
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.async.Preconditions
import app.storyteller.intent.IntentScopeReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import di.DependencyGraph

import app.interactions.Sink

public class ShareStoryBroadcastReceiver : BroadcastReceiver() {

    /**
     * Created on first use, so one handle serves both the fetch in onReceive and the save in
     * finalize.
     */
    private val scopeHandle: ScopeHandle by lazy(ShareReceiverScopeProvider)

    protected fun finalize() {
        DependencyGraph.getInstance().datasourceManager.get().saveStory(scopeHandle)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val storyScopeTypeString = intent.getStringExtra("ARG_SCOPE_TYPE")

        // Without a readable scope, nothing is fetched and no event is reported.
        val scope = IntentScopeReader.readScope(intent, storyScopeTypeString) ?: return

        DependencyGraph.getInstance().datasourceManager.get().fetchStory(scopeHandle, scope) { dependencies -> with(dependencies as DependencyGraph) {
            val logger = userActivityReporter.get()

            val componentName = IntentCompat.getParcelableExtra(
                intent,
                Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName::class.java,
            )

            // A missing page id throws inside the fetch callback, after the fetch has already
            // started.
            val pageId = intent.getStringExtra("ARG_PAGE_ID")
                ?: throw IllegalArgumentException("Intent missing required extra: [pageId] ARG_PAGE_ID")

            val playbackModeString = intent.getStringExtra("ARG_PLAYBACK_MODE")

            // An absent mode string leaves playbackMode null.
            val playbackModeValue = playbackModeString?.let { PlaybackMode.Companion.findByMode(it) }

            val playbackMode = playbackModeValue?.mode

            // The analytics extras are read as a serializable HashMap and cast to String keys and
            // values without a check.
            @Suppress("UNCHECKED_CAST")
            val analyticsContext =
                intent.extras?.let { BundleCompat.getSerializable(it, "ARG_ANALYTICS_CONTEXT", HashMap::class.java) } as HashMap<String, String>?

            val sharedTarget = componentName?.flattenToShortString()

            // Lookups run in a new IO scope, so the callback returns before the event is reported.
            CoroutineScope(Dispatchers.IO).launch {
                val newModel = downloadManager.get()

                // If the page or its story is missing from the model, the event is dropped without
                // a report.
                val page: Page = newModel.findPage(pageId) ?: return@launch
                val story: Story = newModel.findStory(page.storyId) ?: return@launch

                val pagerStories = newModel.pagerStories.value
                // storyIndex is 0-based here and reported plus one; a story absent from the pager
                // list gives -1, which is reported as 0.
                val storyIndex = pagerStories.indexOf(story)
                // pageIndex is 1-based, so the third page (list index 2) reports 3.
                val pageIndex = story.pages.indexOf(page) + 1

                val muteStateManager = globalMuteStateManager.get()

                // The scope tells the categories or the search the story was opened from.
                val selectedCategories = (scope as? CategoryScope)?.categories.orEmpty()
                // A scope of neither kind yields empty categories and a null search input.
                val searchInput = (scope as? SearchScope)?.searchInput
                val isMuted = muteStateManager.isMuted.value

                // isAd is fixed to false, and shareMethod is the chosen component's short name, or
                // null when the intent carries none.
                logger.report(
                    StorytellerUserActivity(
                        type = StorytellerUserActivity.EventType.SHARE_SUCCESS,
                        storyId = story.id,
                        storyIndex = storyIndex + 1,
                        storyTitle = story.titles.internal,
                        storyDisplayTitle = story.titles.longDisplay,
                        storyPageCount = story.pageCount,
                        isMuted = isMuted,
                        pageId = page.id,
                        pageType = page.type.value,
                        pageIndex = pageIndex,
                        pageTitle = page.title,
                        pageActionType = page.action?.type?.value,
                        pageHasAction = page.hasAction,
                        pageActionText = page.action?.text,
                        pageActionUrl = Sink.resolveActionUrl(page.action?.url, page),
                        searchTerm = searchInput?.query,
                        searchSort = searchInput?.filter?.sortOrder?.serializedValue,
                        searchFilter = searchInput?.filter?.let { Preconditions.filterToString(it) },
                        playbackMode = playbackMode,
                        isAd = false,
                        shareMethod = sharedTarget,
                        categories = story.categoryNames,
                        currentCategory = CategoryResolver.findCategory(story, selectedCategories),
                        categoryDetails = story.categories,
                        eyebrow = story.eyebrow,
                        extras = analyticsContext,
                    )
                )
            }
        } }
    }
}
