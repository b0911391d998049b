/*
 * Supplies two click listeners for the video player fragment. The first enters picture-in-picture
 * with a single play or pause remote action, and it does nothing on devices without that feature.
 * The second flips a fullscreen checkbox and requests the matching orientation. Before overwriting
 * requestedOrientation on both the fragment and its activity, it records the current orientation
 * in savedOrientation.
 */
package com.pl.barcelona.videoplayer.main

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational
import android.view.View
import androidx.annotation.RequiresApi
import com.google.android.material.checkbox.MaterialCheckBox
import com.pl.barcelona.videoplayer.R
import com.brivolix.amg_playkit.models.AMGPlayerState

@RequiresApi(Build.VERSION_CODES.O)
fun VideoPlayerFragment.createVideoPlayerClickListener() =
    View.OnClickListener {
        if (requireActivity().packageManager
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            val actions = ArrayList<RemoteAction>()

            val intent = Intent(requireActivity(), VideoPlayerFragment.PipActionsReceiver::class.java).apply {
                this.action = "PIP_ACTION_PAUSE"
            }

            // Exactly one action is added, chosen from the player state at click time: Playing
            // gives a pause icon, and any other state gives a play icon. Both wrap the same intent
            // with request code 0 and FLAG_UPDATE_CURRENT, so repeated clicks update one pending
            // intent rather than creating new ones.
            actions += if (VideoPlayerFragment.viewBinding.videoPlayer.currentPlayerState == AMGPlayerState.Playing) {
                RemoteAction(
                    Icon.createWithResource(requireContext(), R.drawable.pip_ic_pause),
                    "pause",
                    "pause picture in picture video",
                    PendingIntent.getBroadcast(
                        requireContext(),
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            } else {
                RemoteAction(
                    Icon.createWithResource(requireContext(), R.drawable.pip_ic_play),
                    "play",
                    "play picture in picture video",
                    PendingIntent.getBroadcast(
                        requireContext(),
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }

            // The picture-in-picture window is asked for a 16:9 shape, and the actions list given
            // to it holds one entry.
            val params = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(16, 9))
                .setActions(actions)
                .build()

            requireActivity().enterPictureInPictureMode(params)
        }
    }

fun VideoPlayerFragment.createFullscreenToggleButtonListener() =
    View.OnClickListener {
        val cb = it as MaterialCheckBox
        // The check state is flipped here and its new value picks the orientation: checked gives
        // user portrait, unchecked gives user landscape.
        cb.isChecked = !cb.isChecked
        val newOrientation =
            if (cb.isChecked) SCREEN_ORIENTATION_USER_PORTRAIT else SCREEN_ORIENTATION_USER_LANDSCAPE
        // The orientation in effect before the change is saved first, because requestedOrientation
        // is overwritten on the next lines.
        savedOrientation = currentOrientation()
        requestedOrientation = newOrientation
        activity?.requestedOrientation = newOrientation
    }
