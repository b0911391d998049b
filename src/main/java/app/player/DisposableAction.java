/*
 * Runs the teardown for one of eighteen numbered kinds of target, 0 to 17, or a fallback, behind
 * the single dispose call of D_2. The constructor stores the target and its kind; dispose switches
 * on the kind, casts the target to the type that branch expects, does that type's cleanup and
 * returns right after. Most branches are one or two calls. Kind 12 is the long one: it logs, runs
 * a locked handshake with the internal player, removes the analytics listener from the bandwidth
 * meter, rewrites the stored playback info, unregisters the spatializer listener and releases the
 * surface.
 */
package app.player;

import app.playback2.ReleaseTask;

import android.media.AudioTrack;
import android.media.Spatializer;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import androidx.compose.foundation.lazy.layout.H_2;
import androidx.compose.foundation.lazy.layout.L_2;
import androidx.compose.foundation.lazy.layout.x;
import androidx.compose.foundation.text.selection.A_2;
import androidx.compose.material3.E_2;
import androidx.compose.runtime.D_2;
import androidx.compose.ui.window.m_2;
import androidx.compose.ui.window.o_2;
import androidx.core.view.K0_2;
import androidx.core.view.L0_2;
import androidx.core.view.h0_2;
import androidx.core.view.i_2;
import androidx.lifecycle.i0_2;
import androidx.media3.exoplayer.C_2;
import androidx.media3.exoplayer.P_2;
import androidx.media3.exoplayer.c_2;
import androidx.media3.exoplayer.w_2;

import app.media.common.LibraryInfo;

import androidx.media3.exoplayer.ExoPlayer;
import com.getstoryteller.media3.exoplayer.q_2;
import androidx.media3.ui.PlayerView;
import com.torsano.cliprefactoring.presentation.clip.navigation.h_2;
import com.torsano.domain.ads.entities.StorytellerPlayerAction;
import com.torsano.domain.entities.ads.StorytellerStandardAd;

import app.runner.SwitchRunnable;

import app.media.analytics.AnalyticsTracker;
import app.media.audio.SpatializerStateListener;
import app.media.bandwidth.BandwidthMeter;
import app.media.bandwidth.DefaultBandwidthMeter;
import app.media.bandwidth.ListenerEntry;
import app.media.text.CueGroup;
import app.media.util.HandlerWrapper;
import app.media.util.MediaUtils;
import app.media.util.Platform;
import app.window.WindowViewHelper;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.V_2;

import app.clip.state.ClipState;
import app.clip.state.ClipViewModel;
import app.clip.screen.BraneTraViewModel;
import app.followable.FollowableCategoryScreen;
import app.billing.task.SpatializerHolder;
import app.sort.SpatializerController;

// Cleans up the target on dispose; the kind selects which target type is handled.
public final class DisposableAction implements D_2 {
    /**
     * Branch selector: values 0 to 17 each have their own case, and any other value, negative ones
     * included, reaches the default PlayerView branch.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside dispose, so a target that does not match its kind fails
     * with ClassCastException when dispose runs, not at construction.
     */
    public final Object target;

    /**
     * Arguments arrive as (target, kind), the reverse of the field order.
     */
    public DisposableAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        // Loop counter that only kind 6 uses; declared here so it starts at 0.
        int i = 0;
        switch (this.kind) {
            case 0:
                ((q_2) ((ExoPlayer) this.target)).v0();
                return;
            case 1:
                ((androidx.lifecycle.ViewModelStore) this.target).a();
                return;
            case 2:
                ((androidx.activity.compose.a_2) this.target).remove();
                return;
            case 3:
                ((androidx.activity.compose.f_2) this.target).remove();
                return;
            case 4:
                ((x) this.target).d = null;
                return;
            case 5:
                ((L_2) this.target).d = null;
                return;
            case 6: {
                H_2 layoutHandles = (H_2) this.target;
                // The count is read once before the loop, so b() runs that many times even if the
                // count changes meanwhile; a count of 3 calls b() three times, and a count of 0 or
                // less calls it not at all.
                int count = layoutHandles.d.o();
                while (i < count) {
                    layoutHandles.b();
                    i++;
                }
                return;
            }
            case 7:
                ((androidx.compose.foundation.text.selection.L_2) this.target).l();
                return;
            case 8: {
                A_2 selectionManager = (A_2) this.target;
                selectionManager.i();
                selectionManager.i.setValue(Boolean.FALSE);
                return;
            }
            case 9: {
                E_2 dialog = (E_2) this.target;
                // Kinds 9 and 10 share one shape: the dialog is dismissed first, then d() runs on
                // its j field.
                dialog.dismiss();
                dialog.j.d();
                return;
            }
            case 10: {
                m_2 dialog = (m_2) this.target;
                dialog.dismiss();
                dialog.j.d();
                return;
            }
            case 11: {
                o_2 popup = (o_2) this.target;
                popup.d();
                i0_2.f(popup, null);
                // removeViewImmediate detaches the popup synchronously, so its view hierarchy gets
                // onDetachedFromWindow before this call returns, after the two calls above have
                // run.
                popup.q.removeViewImmediate(popup);
                return;
            }
            case 12: {
                // Releases the player and everything attached to it.
                w_2 player = (w_2) ((androidx.media3.exoplayer.ExoPlayer) this.target);
                // getClass() is called only for its null check: a null target throws
                // NullPointerException here, before anything is logged.
                player.getClass();
                // The log line is Release, the identity hash in hex, then three bracketed groups:
                // a fixed library tag, Platform.deviceInfo and the module list; an identity hash
                // of 6844 logs as Release 1abc followed by those groups.
                StringBuilder sb = new StringBuilder("Release ");
                sb.append(Integer.toHexString(System.identityHashCode(player)));
                sb.append(" [AndroidXMedia3/1.4.1] [");
                sb.append(Platform.deviceInfo);
                sb.append("] [");
                HashSet hashSet = LibraryInfo.modules;
                String modules;
                // The module string is read while holding the LibraryInfo class lock, so the read
                // is ordered with any other code that locks LibraryInfo.class.
                synchronized (LibraryInfo.class) {
                    modules = LibraryInfo.modulesString;
                }
                sb.append(modules);
                sb.append("]");
                MediaUtils.log("ExoPlayerImpl", sb.toString());
                player.H0();
                AudioTrack audioTrack;
                // The held AudioTrack is released and cleared only on SDK levels below 21; on
                // newer levels this field is left as it is.
                if (Platform.sdkInt < 21 && (audioTrack = player.T) != null) {
                    audioTrack.release();
                    player.T = null;
                }
                player.E.k();
                // Like the earlier getClass call, these only check G and H for null; nothing else
                // is done with them.
                player.G.getClass();
                player.H.getClass();
                c_2 audioFocus = player.F;
                audioFocus.c = null;
                audioFocus.a();
                audioFocus.b(0);
                C_2 internalPlayer = player.o;
                boolean released;
                // Under the internal player's lock, the request is sent only when flag C is still
                // false and the thread returned by m.getThread() is alive, and C is then read
                // again as the outcome; a C already set or a dead thread counts as released and
                // sends nothing.
                synchronized (internalPlayer) {
                    if (!internalPlayer.C && internalPlayer.m.getThread().isAlive()) {
                        internalPlayer.k.e(7);
                        internalPlayer.j0(new ReleaseTask(internalPlayer, 1), internalPlayer.x);
                        released = internalPlayer.C;
                    } else {
                        released = true;
                    }
                }
                // Code 10 goes to p only when the outcome was false; p.e() then runs in every
                // case.
                if (!released) {
                    player.p.g(10, new i_2(2));
                }
                player.p.e();
                // A null token removes every pending callback and message from this handler, not
                // only those posted with a given token.
                player.m.a.removeCallbacksAndMessages(null);
                BandwidthMeter bandwidthMeter = player.x;
                AnalyticsTracker analyticsTracker = player.v;
                // CopyOnWriteArrayList iterators walk a snapshot, so removing inside the loop
                // neither throws ConcurrentModificationException nor skips entries; matching uses
                // ==, so only entries whose listener is this exact tracker are marked released and
                // dropped.
                CopyOnWriteArrayList listeners = ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.listeners;
                for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) listeners) {
                    if (entry.listener == analyticsTracker) {
                        entry.released = true;
                        listeners.remove(entry);
                    }
                }
                // Each call's return value is stored back into R0 before the next step reads it,
                // so the order holds: a() only when flag p is set, then g(1), then b with the
                // current b, then q copied from s and r set to 0.
                P_2 playbackInfo = player.R0;
                if (playbackInfo.p) {
                    player.R0 = playbackInfo.a();
                }
                P_2 idleInfo = player.R0.g(1);
                player.R0 = idleInfo;
                P_2 resetInfo = idleInfo.b(idleInfo.b);
                player.R0 = resetInfo;
                resetInfo.q = resetInfo.s;
                player.R0.r = 0L;
                AnalyticsTracker tracker = player.v;
                HandlerWrapper handler = tracker.handler;
                MediaUtils.checkNotNull(handler);
                handler.post(new SwitchRunnable(tracker, 5));
                SpatializerController spatializerController = (SpatializerController) player.l;
                Object lock = spatializerController.lock;
                // Spatializer listeners exist only from SDK 32, so on lower levels this locked
                // block changes nothing.
                synchronized (lock) {
                    if (Platform.sdkInt >= 32) {
                        SpatializerHolder spatializerHolder = spatializerController.holder;
                        if (spatializerHolder != null) {
                            SpatializerStateListener stateListener = (SpatializerStateListener) spatializerHolder.listener;
                            // Both listener and handler must be set; if either is null, neither is
                            // removed nor cleared.
                            if (stateListener != null && spatializerHolder.handler != null) {
                                ((Spatializer) spatializerHolder.spatializer).removeOnSpatializerStateChangedListener(stateListener);
                                ((Handler) spatializerHolder.handler).removeCallbacksAndMessages(null);
                                spatializerHolder.handler = null;
                                spatializerHolder.listener = null;
                            }
                        }
                    }
                }
                // first and second are cleared outside the lock and on every SDK level, unlike the
                // holder fields above.
                spatializerController.first = null;
                spatializerController.second = null;
                player.w0();
                // The surface, if one is held, is released and its reference dropped, and the cue
                // group is reset to CueGroup.EMPTY.
                Surface surface = player.V;
                if (surface != null) {
                    surface.release();
                    player.V = null;
                }
                player.L0 = CueGroup.EMPTY;
                return;
            }
            case 13: {
                Window window = (Window) this.target;
                FollowableCategoryScreen.applyWindowColor(window, -16777216);
                View decorView = window.getDecorView();
                WindowViewHelper windowViewHelper = new WindowViewHelper(decorView);
                h0_2 insetsController;
                // From SDK 30 the controller wraps the window's own getInsetsController() and
                // keeps the window in g; older levels build K0_2 from the window. m(false) is sent
                // to this controller.
                if (Build.VERSION.SDK_INT >= 30) {
                    L0_2 controller = new L0_2(window.getInsetsController(), windowViewHelper);
                    controller.g = window;
                    insetsController = controller;
                } else {
                    insetsController = new K0_2(window, windowViewHelper);
                }
                insetsController.m(false);
                // A second controller is built the same way from a fresh WindowViewHelper, and
                // l(false) goes to it rather than to the first.
                View decorView2 = window.getDecorView();
                WindowViewHelper windowViewHelper2 = new WindowViewHelper(decorView2);
                h0_2 nextInsetsController;
                if (Build.VERSION.SDK_INT >= 30) {
                    L0_2 nextController = new L0_2(window.getInsetsController(), windowViewHelper2);
                    nextController.g = window;
                    nextInsetsController = nextController;
                } else {
                    nextInsetsController = new K0_2(window, windowViewHelper2);
                }
                nextInsetsController.l(false);
                return;
            }
            case 14: {
                BraneTraViewModel braneTraViewModel = (BraneTraViewModel) this.target;
                // isInitialized is cleared before trackClipFinished, so that call already sees the
                // model as not initialized.
                braneTraViewModel.isInitialized = false;
                braneTraViewModel.trackClipFinished();
                return;
            }
            case 15:
                ((h_2) this.target).invoke();
                return;
            case 16: {
                StorytellerStandardAd.NativeStandardAd nativeStandardAd = ((com.torsano.domain.entities.ads.a_2) this.target).a;
                // Nothing happens when the ad or its onPlayerAction callback is null; otherwise
                // the callback receives one Finished action.
                if (nativeStandardAd != null) {
                    Function1 onPlayerAction = nativeStandardAd.getOnPlayerAction();
                    if (onPlayerAction != null) {
                        onPlayerAction.invoke(new StorytellerPlayerAction.Finished(null, 1, null));
                        return;
                    }
                    return;
                }
                return;
            }
            case 17: {
                V_2 uiState = ((ClipViewModel) this.target).uiState;
                Object value;
                // The loop reads the current ClipState, builds a copy from it with the given
                // arguments and mask 991, and repeats until j returns true for that pair, reading
                // the value again on each pass.
                do {
                    value = uiState.getValue();
                } while (!uiState.j(value, ClipState.copy$default((ClipState) value, null, false, "", null, null, false, false, 991)));
                return;
            }
            // Any kind outside 0 to 17 is treated as a PlayerView and detached from its player.
            default:
                ((PlayerView) this.target).setPlayer(null);
                return;
        }
    }
}
