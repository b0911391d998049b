package com.pl.barcelona.videoplayer

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.pl.barcelona.videoplayer.main.VideoPlayerFragment

/**
 * Hosts the video player. ActivityNavigator starts it by name with a "videoId" or a "playlistId"
 * extra, which the fragment reads as its arguments (VideoPlayerFragmentArgs).
 */
class VideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.video_player_container }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.video_player_container, VideoPlayerFragment.newInstance(intent.extras))
                .commit()
        }
    }
}
