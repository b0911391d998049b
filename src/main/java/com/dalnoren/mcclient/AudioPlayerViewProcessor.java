/*
 * Keeps one audio-controls view alive across activities by storing it in the static session
 * variables map and moving it into whichever activity's root layout asks for it. On first use
 * addFloatingViews builds, positions, tags, attaches and stores the view; later calls move the
 * stored instance into the new root. removeFloatingViews detaches the view in the root that
 * carries a given tag, such as AUDIO_CONTOLLER_VIEW_TAG.
 */
package com.dalnoren.mcclient;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FloatingViewsProcessorI;
import com.dalnoren.mcclient.view.AudioControlsView;

public class AudioPlayerViewProcessor implements FloatingViewsProcessorI {

    public static final String LOG_TAG = "AudioPlayerViewProcessor"; //$NON-NLS-1$

    public static final String AUDIO_CONTOLLER_VIEW_TAG = "AUDIO_CONTOLLER_VIEW_TAG"; //$NON-NLS-1$

    public static final String AUDIO_CONTOLLER_VIEW_SESSION_VAR = "AUDIO_CONTOLLER_VIEW_SESSION_VAR"; //$NON-NLS-1$

    @Override
    public void addFloatingViews(CommonAbstractActivity activity) {
        // The map belongs to CommonAbstractActivity rather than to this activity, so the view
        // found here may have been created by an earlier activity and may still hang in that
        // activity's layout.
        AudioControlsView audioView = (AudioControlsView) CommonAbstractActivity.getSessionVariables().get(AUDIO_CONTOLLER_VIEW_SESSION_VAR);

        // First of all, check whether the audio view is already stored in session
        if (audioView == null) {
            audioView = new AudioControlsView(activity);

            // Full parent width, own height, pinned to the bottom of the relative root, with left
            // and bottom margins read from dimension resources.
            RelativeLayout.LayoutParams helpParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            helpParams.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.audio_player_left_margin);
            helpParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.audio_player_bottom_margin);

            helpParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            audioView.setLayoutParams(helpParams);

            // This tag is what removeFloatingViews is normally given to find the view again.
            audioView.setTag(AUDIO_CONTOLLER_VIEW_TAG);

            activity.getRootViewScreen().addView(audioView);

            CommonAbstractActivity.getSessionVariables().put(AUDIO_CONTOLLER_VIEW_SESSION_VAR, audioView);
        } else {
            boolean needToAddView = true;
            ViewGroup vg = (ViewGroup) audioView.getParent();
            if (vg == null) {
                // OK. The View dont have parent
                Log.i(LOG_TAG, "OK. The AudioControlsView hasn't parent"); //$NON-NLS-1$
            } else if (vg != activity.getRootViewScreen()) {
                Log.i(LOG_TAG, "Removing the AudioControlsView from the parent"); //$NON-NLS-1$
                // An Android view can have only one parent, and addView throws if the child is
                // still attached elsewhere, so it must be detached from the old activity first.
                vg.removeView(audioView);
            } else {
                // OK. The view has this activity as parent
                needToAddView = false;
            }
            // Skipped when the view already sits in this root, so it is never added twice.
            if (needToAddView) {
                // Add the view
                activity.getRootViewScreen().addView(audioView);
            }
        }
    }

    @Override
    public void removeFloatingViews(CommonAbstractActivity activity, String viewTag) {
        RelativeLayout rootScreen = activity.getRootViewScreen();
        View remove = rootScreen.findViewWithTag(viewTag);
        rootScreen.removeView(remove);
    }

}
