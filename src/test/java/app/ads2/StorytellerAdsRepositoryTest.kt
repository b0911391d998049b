/*
 * Checks that the ads repository answers both page and story ad requests with null when no app
 * delegate is registered. Each test clears the delegate, takes the repository from the dependency
 * graph and hands it a coroutine continuation to resume. withTimeout caps each wait at 10 s, so a
 * repository that never answers fails the test rather than hanging.
 */
package app.ads2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import di.DependencyGraph
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ads that the integrating app (the Storyteller delegate) is asked for. */
@RunWith(RobolectricTestRunner::class)
class StorytellerAdsRepositoryTest {
    private val requestInfo = StorytellerAdRequestInfo.StoriesAdRequestInfo(
        "stories", emptyList(), 0, StorytellerAdRequestInfo.ItemInfo(emptyList(), "s1")
    )

    private fun repository(): StorytellerAdsRepository {
        // no app delegate is set: nobody can give an ad
        Storyteller.setStorytellerDelegate(null)
        return DependencyGraph.init(ApplicationProvider.getApplicationContext<Application>()).storyAdsRepository.get()
    }

    @Test
    fun aPageAdAskedOfTheAppWithNoDelegateComesBackAsNoAd() = runBlocking {
        val repository = repository()
        // The launched call gets the continuation and resumes it with its result; the outer
        // coroutine stays suspended until then.
        val ad = withTimeout(10_000) {
            suspendCancellableCoroutine { continuation -> launch { repository.loadClientPageAd(requestInfo, Page.EMPTY, continuation) } }
        }
        // The repository reports that no ad was given by resuming with null.
        assertNull(ad)
    }

    @Test
    fun aStoryAdAskedOfTheAppWithNoDelegateComesBackAsNoAd() = runBlocking {
        val repository = repository()
        val ad = withTimeout(10_000) {
            suspendCancellableCoroutine { continuation -> launch { repository.loadClientStoryAd(requestInfo, Story.EMPTY, continuation) } }
        }
        assertNull(ad)
    }
}
