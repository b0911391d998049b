package com.torsano.ui.pager

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.pager.StoryFragment
import com.torsano.data.DefaultScope
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.feed.StoryAutoReloadConfig
import com.torsano.remote.dtos.PageType
import di.DependencyGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The story pager: a story opened from a list shows its pages and a tap moves to the next one. */
@RunWith(RobolectricTestRunner::class)
class StoryPagerActivityTest {

    @Test
    fun opensTheStoryOnItsFirstPageAndATapMovesToTheNextPage() {
        val dataSource = DependencyGraph.getInstance().apiService.get()
        val model = dataSource.storiesDataModel
        val pages = listOf("p1" to PageType.IMAGE, "p2" to PageType.VIDEO)
            .map { (id, type) -> Page.EMPTY.copy(id = id, storyId = "s1", type = type, duration = 5) }
        val story = Story.EMPTY.copy(id = "s1", titles = StoryTitles("s1", "One", "Story one"), pageCount = 2, pages = pages)
        model.feedStories(listOf(story), emptySet(), emptySet(), emptyMap(), true, StoryAutoReloadConfig(false, 0, null))
        model.changeActiveStory(model.pagerStories.value.single(), true)

        val intent = Intent(ApplicationProvider.getApplicationContext(), StoryPagerActivity::class.java)
            .putExtra("ARG_SCOPE_ID", DefaultScope.DEFAULT)
            .putExtra("ARG_PLAYBACK_MODE", PlaybackMode.LIST.mode)
            .putExtra("ARG_OPENED_REASON", OpenedReason.STORY_LIST_TAPPED.serializedValue)
        val activity = Robolectric.buildActivity(StoryPagerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<StoryFragment>().single()
        assertEquals(listOf("p1", "p2"), fragment.childFragmentManager.fragments.map { it.requireArguments().getString("ARG_PAGE_ID") })
        assertEquals(0, fragment.getPager()!!.currentItem)

        // a tap on the right of the page asks the story's navigator for the next page
        dataSource.storiesNavigator.moveToNextPage(OpenedReason.TAP)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, fragment.getPager()!!.currentItem)
        assertEquals("p2", model.storiesData.getValue("s1").activePage.value.id)
    }
}
