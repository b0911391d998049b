/*
 * Builds a Runnable that hands the activity's orientation back to the user's preference, and does
 * nothing while the fragment is detached.
 */
package com.pl.barcelona.videoplayer.main

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER

fun VideoPlayerFragment.createRestoreUserOrientationRunnable() = Runnable {
    // Restore orientation to user's default
    activity?.requestedOrientation = SCREEN_ORIENTATION_USER
}
