/*
 * Flow collector that maps incoming values onto ClipPlaybackController.playbackState, choosing its
 * mapping by kind. Kind 0 translates content states: pending, finished or stopped become
 * IdleState. Playing starts an AutoRefreshLoop through z_2.w on the player's ioScope, cancels any
 * earlier pauseJob, stores the new job and sets LoadedState. Any other kind sets EmptyState for
 * null and ErrorState otherwise. Every call returns q_2.a.
 */
package ui.state;

import ag.q_2;

import customviews.ContentState;
import customviews.FinishedState;
import customviews.PendingState;
import customviews.PlayingState;
import customviews.StoryPlayerImpl;

import com.torsano.ui.customviews.AutoRefreshLoop;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.g0_2;
import kotlinx.coroutines.p0_2;
import kotlinx.coroutines.z_2;

public final class StateCollector implements kotlinx.coroutines.flow.h_2 {

    public final int kind;
    public final ClipPlaybackController state;

    public StateCollector(ClipPlaybackController state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                PlaybackState newState;

                ContentState clipState = (ContentState) value;
                if (clipState == null) {
                    // A null content state leaves playbackState untouched.
                    break;
                } else if (clipState.equals(PendingState.INSTANCE) || clipState.equals(FinishedState.INSTANCE) || clipState.equals(FinishedState.STOPPED)) {
                    newState = IdleState.INSTANCE;
                } else if (clipState.equals(PlayingState.INSTANCE)) {
                    StoryPlayerImpl player = (StoryPlayerImpl) state.storyPlayer;
                    // The new job is started before the old one is cancelled, so for a short span
                    // both exist.
                    p0_2 pauseJob = z_2.w(
                            player.ioScope,
                            null,
                            null,
                            new AutoRefreshLoop(player, null),
                            3
                    );
                    // cancel the previously launched job before replacing it
                    g0_2 existingPauseJob = player.pauseJob;
                    if (existingPauseJob != null) {
                        existingPauseJob.a(null);
                    }
                    player.pauseJob = pauseJob;
                    newState = LoadedState.INSTANCE;
                } else {
                    // Any ContentState not matched above throws, so each new content state needs
                    // its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
                state.playbackState.setValue(newState);
                break;
            }
            default: {
                PlaybackState newState = value == null ? EmptyState.INSTANCE : ErrorState.INSTANCE;
                state.playbackState.setValue(newState);
                break;
            }
        }
        return q_2.a;
    }
}
