/*
 * Watches device rotation and, when the reported angle falls in a diagonal band and the screen
 * already shows the orientation the fragment requested, posts a runnable built from the fragment
 * after 500 ms.
 */
package com.pl.barcelona.videoplayer.main;

import android.content.Context;
import android.view.OrientationEventListener;

import com.pl.barcelona.videoplayer.databinding.VideoPlayerBinding;

import kotlin.ranges.RangesKt;

public final class FragmentOrientationListener extends OrientationEventListener {

    public final VideoPlayerFragment fragment;

    public FragmentOrientationListener(VideoPlayerFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Acts once the orientation lies 30 to 60 degrees past a multiple of 90 degrees.
        for (int angle : RangesKt.step(RangesKt.until(0, 360), 90)) {
            // The angles tried are 0, 90, 180 and 270, so a reading of 45 matches 0, while 10 or
            // 80 match none and the method just returns.
            if (orientation > angle + 60 || orientation < 30 + angle) {
                continue;
            }
            if (fragment.requestedOrientation != -1 && fragment.getScreenOrientation() == fragment.requestedOrientation) {
                ((VideoPlayerBinding) fragment.getBinding()).videoPlayer.postDelayed(RestoreUserOrientationRunnableKt.createRestoreUserOrientationRunnable(fragment), 500L);
                // Resetting to -1 makes this fire once per request.
                fragment.requestedOrientation = -1;
            }
            return;
        }
    }
}
