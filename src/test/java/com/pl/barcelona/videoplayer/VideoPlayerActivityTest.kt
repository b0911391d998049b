package com.pl.barcelona.videoplayer

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.navigation.ActivityNavigator
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.core.common.ShowInfoDialog
import com.pl.barcelona.core.common.Success
import com.pl.barcelona.domain.videos.TokenSuccess
import com.pl.barcelona.domain.videos.VideoErrorResult
import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.videoplayer.main.VideoModel
import com.pl.barcelona.videoplayer.main.VideoPlayerFragment
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video player as the app opens it: ActivityNavigator's intent, the screen it starts, the video it shows. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    @Test
    fun openVideoPlayerStartsThePlayerThatAsksForTheVideoAndShowsItOnceLoaded() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ActivityNavigator(main).openVideoPlayer(42L, null)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as VideoPlayerFragment
        // the screen asks its view model for the video of the intent
        assertEquals(42L, fragment.viewModel.videoIdSubject.value)

        // the club's content host is fixed in FcbUrls (no setting points it here): the load's result is handed in
        val video = VideoEntity(42L, "Derby highlights", "", "", "", "0_derby42", 95, DateTime.now(), DateTime.now(), 0,
            "", "", false, false, false, false, emptyList<String>(), false, promo.data.EmptySponsor)
        fragment.viewModel.videoStateLiveData.value = Success(VideoModel(video, TokenSuccess("token"), ""))
        shadowOf(Looper.getMainLooper()).idle()

        // the player takes the video's place-holder, and the header shows its title
        assertEquals(View.INVISIBLE, fragment.binding.videoPlaceholder.visibility)
        assertTrue(StartLauncher.visibleTexts(fragment.binding.videoList).contains("Derby highlights"))

        // a video whose token is refused (geo-restricted) shows the info dialog, whose card holds Material components
        fragment.viewModel.videoStateLiveData.value = ShowInfoDialog(VideoModel(video, VideoErrorResult.GeoRestriction, ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((fragment.parentFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!.isShowing)
    }
}
