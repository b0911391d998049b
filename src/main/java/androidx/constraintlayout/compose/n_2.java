/*
 * One small object that stands in for many single-method callbacks. The constructor captures a
 * target e and a kind d. Methods with several possible uses (then(Task), a(), invoke) switch on d
 * to decide how to cast e and which static helper or listener method to call. Every other callback
 * ignores d and assumes e's type outright. A kind that doesn't match e's real type fails with
 * ClassCastException when the callback fires, not when the object is built.
 */
package androidx.constraintlayout.compose;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.t_2;

import binding.BindingCallback;
import binding.CallbackInput;

import callbacks.ListenerCallback;

import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.exoplayer2.O_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.internal.r;
import com.kaltura.android.exoplayer2.X_2;

import events.ListenerEvent;

import dispatch.MultiTypeHandler;

import listeners.ListenerInvocation;

import media.PlayerPayload;

import modifiers.ClipFeedType;

import playback.PlaybackListener;
import playback.PlayerChange;
import playback.PlayerInfo;

import player.MediaSourceFactory;
import player.PlayerEvent;
import player.PlayerEventListener;
import player.PlayerSnapshot;

import reflection.ReflectionHelper;

import state.TrackInfo;

import text.TextPayload;

import java.util.concurrent.CountDownLatch;

public final class n_2 implements ListenerEvent,
        LoginClient.OnCompletedListener, ListenerCallback,
        BindingCallback, Deferred.DeferredHandler,
        Continuation, SuccessContinuation, com.google.gson.internal.i_2, ListenerInvocation {

    /**
     * d selects the branch in the switching methods; e is the captured target, cast differently
     * per branch.
     */
    public final int d;
    public final Object e;

    @Override
    public Object then(final Task task) {
        // Kind 20 treats e as a CountDownLatch and kind 19 as a SessionReportingCoordinator. Any
        // other kind treats e as a Task and hands both tasks to FirebaseRemoteConfig.d.
        switch (this.d) {
            case 20:
                return Utils.c((CountDownLatch) this.e, task);
            case 19:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.e, task);
            default:
                return FirebaseRemoteConfig.d((Task) this.e, task);
        }
    }

    @Override
    public Task then(final Object result) {
        // Ignores d; e must be a FetchResponse and result a ConfigContainer.
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.e, (ConfigContainer) result);
    }

    public n_2(final Object target, final int kind) {
        this.d = kind;
        this.e = target;
    }

    @Override
    public void handle(final Provider provider) {
        // Ignores d; e must be a CrashlyticsNativeComponentDeferredProxy.
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.e, provider);
    }

    @Override
    public Object a() {
        // Kind 23 treats e as a no-argument Constructor; any other kind treats e as a Class and
        // creates the instance through r.a.a.
        switch (this.d) {
            case 23:
                // Handle Constructor
                final java.lang.reflect.Constructor constructor = (java.lang.reflect.Constructor) this.e;
                try {
                    // Every checked failure is rethrown unchecked. For InvocationTargetException
                    // the wrapped cause is attached, so the constructor's own exception shows in
                    // the trace.
                    return constructor.newInstance();
                } catch (final java.lang.InstantiationException e) {
                    throw new java.lang.RuntimeException(
                            "Failed to invoke constructor '" +
                                    ReflectionHelper.describe(constructor) +
                                    "' with no args", e);
                } catch (final java.lang.reflect.InvocationTargetException e) {
                    throw new java.lang.RuntimeException(
                            "Failed to invoke constructor '" +
                                    ReflectionHelper.describe(constructor) +
                                    "' with no args", e.getCause());
                } catch (final java.lang.IllegalAccessException e) {
                    final com.bumptech.glide.c_2 accessor = ReflectionHelper.accessor;
                    throw new java.lang.RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            default:
                // Handle Class
                final Class<?> cls = (Class<?>) this.e;
                try {
                    // Any exception from r.a.a is rewrapped with the class name, to show which
                    // type could not be built.
                    return r.a.a(cls);
                } catch (final Exception e) {
                    throw new RuntimeException(
                            "Unable to create instance of " + cls
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
        }
    }

    public float b(float f) {
        // Ignores d; e must be an o_2, whose constructor builds an n_2 of kind 0 around itself.
        // With a scale of 2 from its k, b(8) returns 16.
        return ((o_2) this.e).k.getScale() * f;
    }

    @Override
    public void invoke(final Object param) {
        // param is the listener and e the payload. Kinds 1–5 go to a PlaybackListener, 9–14 to a
        // PlayerEventListener, and 25–28 to an X_2. Any other kind, including 0 and 6–8, ends in
        // X_2.Q with e cast to g.
        switch (this.d) {
            case 1:
                ((PlaybackListener) param).onPlayerInfo((PlayerInfo) this.e);
                return;
            case 2:
                ((PlaybackListener) param).onPlayerChange((PlayerChange) this.e);
                return;
            case 3:
                ((PlaybackListener) param).onTextPayload((TextPayload) this.e);
                return;
            case 4:
                ((PlaybackListener) param).onPlayerInfo(((t_2) this.e).d.S);
                return;
            case 5:
                ((PlaybackListener) param).onMetadata((Metadata) this.e);
                return;
            case 9:
                ((PlayerEventListener) param).onMediaSourceFactory((MediaSourceFactory) this.e);
                return;
            case 10:
                ((PlayerEventListener) param).onPlayerEvent((PlayerEvent) this.e);
                return;
            case 11:
                ((PlayerEventListener) param).onPlayerSnapshot((PlayerSnapshot) this.e);
                return;
            case 12:
                ((PlayerEventListener) param).onMediaSourceFactory(((com.getstoryteller.media3.exoplayer.n_2) this.e).d.S);
                return;
            case 13:
                ((PlayerEventListener) param).onMetadata((androidx.media3.common.Metadata) this.e);
                return;
            case 14:
                ((PlayerEventListener) param).onPlayerPayload((PlayerPayload) this.e);
                return;
            case 25:
                ((X_2) param).T((com.kaltura.android.exoplayer2.L_2) this.e);
                return;
            case 26:
                ((X_2) param).Y((TrackInfo) this.e);
                return;
            case 27:
                ((X_2) param).T(((com.kaltura.android.exoplayer2.p_2) this.e).d.S);
                return;
            case 28:
                ((X_2) param).S((com.google.android.exoplayer2.metadata.Metadata) this.e);
                return;
            default:
                ((X_2) param).Q((com.kaltura.android.exoplayer2.g) this.e);
                return;
        }
    }

    @Override
    public void onCompleted(final LoginClient.Result result) {
        // Ignores d; passes the login result on with e cast to LoginFragment.
        LoginFragment.u((LoginFragment) this.e, result);
    }

    @Override
    public void c(final O_2 p, final CallbackInput input) {
        // Ignores d; the input is wrapped in a MultiTypeHandler of kind 2 and passed, with e cast
        // to ClipFeedType, to p.z.
        final MultiTypeHandler multiTypeHandler = new MultiTypeHandler(input, 2);
        p.z((ClipFeedType) this.e, multiTypeHandler);
    }


}
