/*
 * Installs the Storyteller clips fragment for the reels screen and tracks time spent away from it.
 * attachView picks a collection by environment, resumes at the stored last clip when there is one,
 * observes the new fragment's lifecycle and commits it into the view's container. Pausing records
 * the time. Resuming after more than thirty minutes away reloads the clips and clears the stored
 * clip.
 */
package app.reels

import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import api.response.ResourceProvider
import app.timing.ReelsTimeTracker
import app.user.ReelsStateStore
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.AppStringIds
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.torsano.ui.pager.StorytellerClipsFragment

class ReelsPresenter(
    val settings: ResourceProvider,
    val environmentProvider: EnvironmentPreferences,
    val clipsApi: ReelsStateStore,
    val timeTracker: ReelsTimeTracker,
): BasePresenter(), DefaultLifecycleObserver {

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        val env = environmentProvider.environment
        // Production is detected by comparing the environment with the loaded production string.
        // Any other value selects "must-see-moments".
        val isProduction = env == settings.loadString(AppStringIds.settings_environment_production)

        view?.let {
            val category = if (isProduction) "reels" else "must-see-moments"

            // Throws ClassCastException if the attached view is not a ReelsFragment.
            val reelsFragment = it as ReelsFragment
            val container = reelsFragment.fragmentContainer
            val lastVideo = reelsFragment.requirePresenter().clipsApi.getLastViewedClip()
            val fragment =
                if (lastVideo != null) StorytellerClipsFragment.create(collectionId = category, clipId = lastVideo)
                else StorytellerClipsFragment.create(collectionId = category)

            fragment.lifecycle.apply {
                removeObserver(reelsFragment.requirePresenter())
                addObserver(reelsFragment.requirePresenter())
            }

            reelsFragment.requireActivity().supportFragmentManager.commit {
                replace(container.id, fragment)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val currentTime = System.currentTimeMillis()

        timeTracker.state.setTimeLastInReels(currentTime)
    }

    override fun onResume(owner: LifecycleOwner) {
        val currentTime = System.currentTimeMillis()
        val timeSinceLastInReels = currentTime - timeTracker.state.getTimeLastInReels()
        val halfHoursMillis = 30 * 60 * 1000

        // Example: paused at 10:00 and resumed at 10:31 gives 1,860,000 ms, which is over
        // 1,800,000, so the clips reload. Exactly thirty minutes does not reload.
        if (timeSinceLastInReels > halfHoursMillis) {
            (owner as? StorytellerClipsFragment).let {
                it?.reloadData()
            }
            clipsApi.setLastViewedClip(null)
        }
    }
}
