/*
 * Serves the match centre fragment in two ways: it opens a deep link returned by the video player,
 * and it reloads the match data when asked.
 */
package com.pl.barcelona.matchcentre

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.pl.barcelona.MainActivity
import webview.animation.ReloadCallback

class MatchCentreResultCallback(private val fragment: MatchCentreFragment) :
    ActivityResultCallback<ActivityResult>, ReloadCallback {
    override fun onActivityResult(result: ActivityResult) {
        // Only an OK result with a Uri extra leads anywhere, and only when the host is
        // MainActivity.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<Uri?>("video_player_deeplink_result")
                ?.let { deepLink ->
                    (fragment.activity as? MainActivity)?.handleDeepLink(deepLink, false)
                }
        }
    }

    override fun reload() {
        val presenter = fragment.matchCentrePresenter
        // Clears the presenter's current subscriptions first, so the old refresh, live video and
        // click-and-collect streams do not run beside the new ones.
        presenter.disposable.clear()
        with(presenter) {
            val attachedFragment = getView()!! as MatchCentreFragment
            // Requires an attached view, which supplies the match id for the fixture refresh.
            scheduleFixtureRefresh(attachedFragment.getMatchId(), 0L)
            loadLiveVideo()
            observeClickAndCollect()

            fragment.infoPagerAdapter.refreshData()
        }
    }
}
