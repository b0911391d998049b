/*
 * Shows a paged list of one player's videos, reading the player id and name from the fragment
 * arguments. resolveDependencies builds a PlayerVideoPresenter, a VideosAdapter and a
 * MoreVideosAdapter widget from the activity's component, and onCreateView then puts the widget
 * into the adapter and ties endless scrolling to the presenter. The presenter fetches pages of 10
 * and keeps the growing list. It calls back showVideos and setMorePages, and it also switches the
 * loading and error layouts through the public binding. Becoming visible or tapping try again
 * calls refresh, which shows the loading layout and asks for whatever page the presenter's counter
 * points at.
 */
package com.pl.barcelona.teams.players.info.videos

import com.pl.barcelona.teams.players.info.PlayerInfoFragment
import widget.adapter.VideosAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.analytics.trackEvent
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.VideoClickListener
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.repository.VideoRepository
import com.drametor.entities.content.video.VideoItem
import app.binding2.FragmentBeldaNixBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.navigation.ActivityNavigator
import app.beldanix.MoreVideosAdapter
import app.barcelona.di.MainActivityComponent
import api.response.SchedulerProvider
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show

class BeldaNixFragment : PlayerInfoFragment<VideosCallbacks, PlayerVideoPresenter>(), VideosCallbacks,
    VideoClickListener {
    lateinit var binding: FragmentBeldaNixBinding

    @Inject
    lateinit var appAnalytics: AnalyticsTrackerImpl

    @Inject
    lateinit var playerVideoPresenter: PlayerVideoPresenter

    @Inject
    lateinit var adapter: VideosAdapter

    @Inject
    lateinit var playerAllVideosWidget: MoreVideosAdapter

    @Inject
    lateinit var featureNavigator: ActivityNavigator

    override fun getPresenter() = playerVideoPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBeldaNixBinding.inflate(inflater, container, false)

        if (activity != null) {
            binding.videosRecyclerview.layoutManager = LinearLayoutManager(activity)
        }

        binding.videosRecyclerview.adapter = adapter
        // Each scroll to the end asks for the presenter's current page, so pages are appended in
        // order. A missing player id argument becomes -1.
        binding.videosRecyclerview.setEndlessRecyclerViewListener {
            playerVideoPresenter.loadPlayerAllVideosData((arguments?.getInt("KEY_PLAYER_ID") ?: -1).toLong())
        }
        binding.videosRecyclerview.isNestedScrollingEnabled = false

        // Adds the widget only while the adapter is empty, so rebuilding the view while the
        // adapter still holds the widget does not add it twice.
        if (adapter.items.isEmpty()) {
            playerAllVideosWidget.addTo(adapter)
            playerAllVideosWidget.playerName = arguments?.getString("KEY_PLAYER_NAME") ?: ""
            playerAllVideosWidget.videoFilter = this
        }

        binding.loadingInclusion.btnTryAgain.setOnClickListener {
            // A failed fetch leaves the page counter unchanged, so the retry asks for the same
            // page again.
            playerVideoPresenter.refresh()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    override fun getScrollView(): View = binding.videosRecyclerview

    var wasVisible = false

    // Reloads the videos whenever the page turns visible after being hidden
    override fun onVisibilityChanged(visible: Boolean) {
        if (!wasVisible && visible) {
            wasVisible = true
            if (view != null) playerVideoPresenter.refresh()
        }
        // Stores the latest state, so hiding the page resets the flag and the next show refreshes
        // again.
        wasVisible = visible
    }

    override fun onVideoClicked(video: VideoItem) {
        val playerName = arguments?.getString("KEY_PLAYER_NAME") ?: ""
        // Logs the tap with the player name, or with an empty label when the argument is missing.
        appAnalytics.trackEvent("Players", "main-app-barca-video", playerName)
        featureNavigator.openVideoPlayer(video.id, null)
    }

    /** The videos loaded so far, all pages together, in the videos widget. */
    override fun showVideos(videos: List<VideoItem>) {
        binding.loadingInclusion.layoutLoading.hide()
        binding.loadingInclusion.layoutError.hide()
        binding.videosRecyclerview.isLoading = false
        // The no-content message appears only when nothing has ever been loaded. For example, if
        // the first page returns 0 items, the widget data is still null and the message shows.
        // Once the widget holds data, later updates go to the widget instead.
        if (videos.isEmpty() && playerAllVideosWidget.data == null) {
            binding.noContentAvailableMessage.root.show()
        } else {
            binding.noContentAvailableMessage.root.hide()
            playerAllVideosWidget.data = videos
            playerAllVideosWidget.updateOn(adapter)
        }
    }

    /** Once the last page has come (or a page failed), scrolling asks for no more. */
    override fun setMorePages(morePages: Boolean) {
        // The presenter passes false when a page has fewer than 10 items or a request fails. This
        // stops the endless listener from asking again.
        binding.videosRecyclerview.isLoadMoreEnabled = morePages
    }

    override fun resolveDependencies() {
        // If the provider gives no component, the method returns without setting any field.
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent() ?: return
        navigator = Navigator()
        appAnalytics = component.parent.analytics()
        playerVideoPresenter = PlayerVideoPresenter(
            VideoRepository(
                component.parent.seasonProvider.get() as ContentService,
                component.parent.resourceStrings()
            ),
            ApiFactory.provideScheduler(component.parent.dbProvider.get() as SchedulerProvider),
            AndroidSchedulers.mainThread()
        )
        adapter = VideosAdapter()
        // Gives the widget its own inner list adapter and the resources it needs to build its
        // rows.
        playerAllVideosWidget = MoreVideosAdapter(VideoListAdapter(), component.parent.parent.resources())
        featureNavigator = component.navigator()
    }
}
