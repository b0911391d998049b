/*
 * Bundles many small unrelated jobs into one Runnable: the int type picks a branch in run(), and
 * payload and target carry the two objects that branch needs, each cast to the type the branch
 * expects. The branches complete a future's callback, schedule background work and push constraint
 * state, run tasks under a thread factory or serial executor, send a consent request, record a
 * first draw, handle activity and player events, send billing timeout replies, prefetch media into
 * a cache, and drain queued tasks for a limited coroutine dispatcher. The caller must pair each
 * type with objects of the matching classes, or the casts fail with ClassCastException when the
 * task runs. Any type outside 0 to 26 falls to the dispatcher loop. Only that loop writes payload
 * after construction, replacing it with the next queued task before handing this same runnable
 * back.
 */
package app.async;

import android.app.Application;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.text.input.q_2;
import androidx.lifecycle.X_2;
import androidx.work.g;
import androidx.work.i_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.common.util.concurrent.ListenableFuture;
import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.helpers.CacheManager;
import com.kaltura.playersdk.players.KWVCPlayer;

import io.reactivex.l_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.U_2;
import kotlinx.coroutines.z_2;

import org.json.JSONObject;

import app.clips.util.ClipHelpers;
import app.colorspace.AttributeUtils;
import app.lorrevo.KruxLogger;
import app.utils.FragmentInjector;
import app.utils.KruxController;
import app.utils.KruxRequestManager;
import base.Unit;
import billing.proxy.adapter.BillingResults;
import billing.proxy.adapter.FollowableAnchor;
import billing.proxy.adapter.ListResultListener;
import billing.proxy.adapter.MyRating;
import checks.NativeSsoActions;
import concurrent.PlaycheckHandler;
import constraints.ConstraintController;
import dispatch.MultiTypeHandler;
import dispatchers.LimitedDispatcher;
import drawing.FirstDrawListener;
import executor.DefaultThreadFactory;
import functions.ValueConsumer;
import helpers.ComposeNodeFactory;
import holders.ValueHolder;
import kaltura.request.RequestParams;
import model.ConsentSettings;
import model.LiveMatchTakeOverNamWidget;
import scheduling.DelayedWorkRunner;
import serial.SerialExecutor;
import startup.StartupTracker;
import strings.ToStringBuilder;
import threading.DispatcherContext;
import trackers.ConstraintTracker;

/** Runnable that performs one of several small tasks, selected by {@code type}. */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch of run() and toString(); it is fixed at construction.
     */
    public final int type;
    /**
     * Not final because the dispatcher loop in the default branch swaps in each next queued task
     * here.
     */
    public Object payload;
    public final Object target;

    /**
     * Stores the three values as given; no check is made that they suit the chosen type.
     */
    public DispatchTask(int type, Object payload, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /** Same as the three-argument form, with the two objects given in the other order. */
    public DispatchTask(int type, Object target, Object payload, boolean swapped) {
        // Assigns the same two fields as the other constructor, so a task built either way behaves
        // the same.
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Only type 0 gets a custom description; every other type uses Object.toString().
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 0: {
                ToStringBuilder builder = new ToStringBuilder(DispatchTask.class.getSimpleName(), 20);
                ValueHolder holder = new ValueHolder(19, false);
                ((ValueHolder) builder.tail).next = holder;
                // The new holder is linked after the builder's current tail and then becomes the
                // tail, so the callback is added as the last entry.
                builder.tail = holder;
                holder.value = (Callback2) this.target;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Result delivery for a future: the failure cause is passed on, not the wrapper.
                Callback2 callback = (Callback2) this.target;
                ListenableFuture future = (ListenableFuture) this.payload;
                Object result;
                try {
                    result = PlaycheckHandler.getResult(future);
                } catch (ExecutionException e) {
                    // ExecutionException only wraps the real failure, so the listener gets its
                    // cause.
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable e) {
                    callback.onFailure(e);
                    return;
                }
                // Called outside the try, so an exception thrown by onSuccess is not turned into a
                // second onFailure call.
                callback.onSuccess(result);
                return;
            }
            case 1: {
                i_2 logger = i_2.d();
                String tag = DelayedWorkRunner.TAG;
                LiveMatchTakeOverNamWidget[] workSpecs = new LiveMatchTakeOverNamWidget[1];
                LiveMatchTakeOverNamWidget workSpec = (LiveMatchTakeOverNamWidget) this.payload;
                String id = workSpec.id;
                workSpecs[0] = workSpec;
                // Logs the work spec's id, then passes the scheduler a one-element array holding
                // that spec.
                logger.b(tag, q_2.C("Scheduling work ", id));
                ((DelayedWorkRunner) this.target).scheduler.schedule(workSpecs);
                return;
            }
            case 2: {
                // The size is read once before the loop; an empty list does nothing.
                int size = ((ArrayList) this.payload).size();
                for (int index = 0; index < size; index += 1) {
                    ConstraintController controller = (ConstraintController) ((ArrayList) this.payload).get(index);
                    // The tracker's state is read again for each controller, and each one stores
                    // it before its callback is updated with it.
                    Object state = ((ConstraintTracker) this.target).currentState;
                    controller.currentValue = state;
                    controller.updateCallback(controller.callback, state);
                }
                return;
            }
            case 3: {
                DefaultThreadFactory factory = (DefaultThreadFactory) this.target;
                // The thread policy is set on the current thread before the task runs, so any
                // network access by the task kills the process.
                if (factory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }

                // A throwable from the task is caught here so it never reaches the thread; it is
                // only logged, and only when error-level logging (level 6) is enabled for the tag.
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable e) {
                    factory.uncaughtThrowableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                }
                return;
            }
            case 4: {
                SerialExecutor serialExecutor = (SerialExecutor) this.payload;
                // The finally block moves the serial queue on even if this task throws, while the
                // exception still propagates to the caller.
                try {
                    ((Runnable) this.target).run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                return;
            }
            case 5: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                // The flag check and the choice between the two completions are both made while
                // holding the worker's lock object e.
                synchronized (worker.e) {
                    if (worker.f) {
                        g retry = new g();
                        worker.g.i(retry);
                    } else {
                        worker.g.k((ListenableFuture) this.payload);
                    }
                }
                return;
            }
            case 6: {
                com.tornerix.androidsdk.b.d_2 requestType = (com.tornerix.androidsdk.b.d_2) this.target;
                String url = null;
                try {
                    // Formats the URL first; the empty case, a non-200 response and a null body on
                    // CONSENT_SET each log, report a failure result when requestType is set, send
                    // a log line and return.
                    url = KruxRequestManager.formatUrl((String) this.payload);
                    if (url.length() == 0) {
                        Log.e("e", "Consent/Consumer request URL is null or empty");
                        if (requestType != null) {
                            ComposeNodeFactory.dispatchResult(KruxRequestManager.lifecycleObserver, requestType);
                        }
                        KruxLogger.sendLog("Consent/Consumer request URL is null or empty");
                        return;
                    }

                    // new URL can throw MalformedURLException, which the first catch below
                    // handles.
                    RequestParams request = FragmentInjector.getInstance().execute(new URL(url));
                    String responseCode = request.responseCode;
                    // The status is compared as text and ignoring case, so a null code counts as a
                    // failure.
                    if (responseCode == null || !responseCode.equalsIgnoreCase("200")) {
                        Log.w("e", "Could not get consent response");
                        if (requestType != null) {
                            ComposeNodeFactory.dispatchResult(KruxRequestManager.lifecycleObserver, requestType);
                        }
                        KruxLogger.sendLog("Could not get consent/consumer response");
                        return;
                    }

                    String sessionId = request.sessionId;
                    // Only CONSENT_SET parses the response; other request types skip straight to
                    // the observer check.
                    if (requestType == com.tornerix.androidsdk.b.d_2.CONSENT_SET) {
                        if (sessionId == null) {
                            Log.w("e", "Could not get consent/consumer response");
                            if (requestType != null) {
                                ComposeNodeFactory.dispatchResult(KruxRequestManager.lifecycleObserver, requestType);
                            }
                            KruxLogger.sendLog("Could not get consent/consumer response");
                            return;
                        }
                        try {
                            // The request's sessionId text is parsed as a JSON object into consent
                            // settings and then applied; any exception while parsing or applying
                            // is only logged, with no failure result sent.
                            ConsentSettings consentSettings = ClipHelpers.parseConsentResponse(new JSONObject(sessionId));
                            KruxController.getInstance().applyConsent(consentSettings, requestType);
                        } catch (Exception e) {
                            KruxRequestManager manager = KruxRequestManager.instance;
                            Log.w("e", "Could not set consent in memory" + e.getMessage());
                            KruxLogger.sendLog("Error setting consent in memory " + e);
                        }
                    }

                    // Returns in every case except a set observer with a null requestType, which
                    // logs a warning instead.
                    X_2 lifecycleObserver = KruxRequestManager.lifecycleObserver;
                    if (lifecycleObserver == null || requestType != null) {
                        if (lifecycleObserver != null) {
                            requestType.ordinal();
                        }
                        return;
                    }
                    Log.w("u", "Could not call response callback meethod");
                } catch (MalformedURLException e) {
                    // Logs the error, and sends a log line only when url was already formatted;
                    // the failure result goes out only when requestType is set.
                    KruxRequestManager manager = KruxRequestManager.instance;
                    Log.e("e", "Consent URL is malformed: " + e);
                    if (url != null) {
                        KruxLogger.sendLog("Error executing consent request " + url + " : " + e);
                    }

                    if (requestType == null) {
                        return;
                    }

                    ComposeNodeFactory.dispatchResult(KruxRequestManager.lifecycleObserver, requestType);
                } catch (Exception e) {
                    // Catches any other failure during the request the same way as a malformed
                    // URL, with the same two null checks.
                    KruxRequestManager manager = KruxRequestManager.instance;
                    Log.e("e", "Exception in sending consent request: " + e);
                    if (url != null) {
                        KruxLogger.sendLog("Error executing request " + url + " : " + e);
                    }

                    if (requestType == null) {
                        return;
                    }

                    ComposeNodeFactory.dispatchResult(KruxRequestManager.lifecycleObserver, requestType);
                }
                return;
            }
            case 7: {
                // Must run on the main thread; it marks the first draw both in the global tracker
                // and in the listener's own state before detaching.
                StartupTracker tracker = StartupTracker.getInstance();
                NativeSsoActions.assertMainThread();
                tracker.firstDrawDone.set(true);
                ((FirstDrawListener) this.target).state.drawn = true;
                View view = ((FirstDrawListener) this.target).view;
                FirstDrawListener listener = (FirstDrawListener) this.payload;

                // The payload listener is removed from the target's view, then the target's
                // listener list is cleared so nothing is kept after the first draw.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((FirstDrawListener) this.target).state.listeners.clear();
                return;
            }
            // Stores target into field d of the payload object.
            case 8:
                ((androidx.core.app.i_2) this.payload).d = this.target;
                return;
            // Unregisters the target callbacks from the application given as payload.
            case 9:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((androidx.core.app.i_2) this.target);
                return;
            case 10: {
                try {
                    // Prefers method d, called with the activity, false and a reason string; if d
                    // is null it falls back to e with only the activity and false.
                    Method method = androidx.core.app.j.d;
                    Object activity = this.target;
                    if (method != null) {
                        method.invoke(this.payload, activity, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        androidx.core.app.j.e.invoke(this.payload, activity, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain "Unable to stop" failure is passed on; other runtime errors are ignored.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    // Any non-runtime throwable, including a failure from reflective invoke, is
                    // logged and swallowed.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            case 11: {
                KWVCPlayer kwvcPlayer = (KWVCPlayer) this.target;
                String state = (String) this.payload;
                // States are compared by reference, so only the same string instances as the
                // literals match.
                if (state == "pause") {
                    if (kwvcPlayer.mLastSentEvent == "pause") {
                        return;
                    }

                    // Sends pause if the player exists and is not playing, or if the last event
                    // sent was play; for example last event play with the player still playing
                    // still sends pause.
                    if (kwvcPlayer.mPlayer != null && !kwvcPlayer.mPlayer.isPlaying() || kwvcPlayer.mLastSentEvent == "play") {
                        kwvcPlayer.mLastSentEvent = "pause";
                        kwvcPlayer.mListener.eventWithValue(kwvcPlayer, "pause", null);
                        return;
                    }
                } else if (state == "play") {
                    if (kwvcPlayer.mLastSentEvent == "play") {
                        return;
                    }

                    // Sends play only with a player present that is playing or whose last sent
                    // event was pause; a null player always falls through to the retry.
                    if (kwvcPlayer.mPlayer != null && (kwvcPlayer.mPlayer.isPlaying() || kwvcPlayer.mLastSentEvent == "pause")) {
                        Log.d("KWVCPlayer", "changePlayPauseState SEND PLAYKEY");
                        kwvcPlayer.mLastSentEvent = "play";
                        kwvcPlayer.mListener.eventWithValue(kwvcPlayer, "play", null);
                        return;
                    }
                } else {
                    // An unknown state is logged and not retried.
                    Log.e("KWVCPlayer", "Unsupported state " + state + " was used in changePlayPauseState");
                    return;
                }

                // The player is not in the expected state yet, so try again.
                kwvcPlayer.changePlayPauseState(state);
                return;
            }
            case 12:
                ((io.reactivex.k) this.target).c((l_2) this.payload);
                return;
            case 13:
                ((kotlinx.coroutines.k) this.target).D((U_2) this.payload);
                return;
            case 14: {
                Unit unit = Unit.INSTANCE;
                ((kotlinx.coroutines.selects.d_2) this.payload).g((kotlinx.coroutines.selects.a_2) this.target, unit);
                return;
            }
            case 15:
                // Resumes the intercepted form of the payload continuation with the value built
                // from the target throwable.
                ErrorLogger.intercepted((Continuation) this.payload).resumeWith(kotlin.b_2.a((Throwable) this.target));
                return;
            case 16: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.payload;
                BillingResult result = BillingResults.TIMEOUT;
                // Logs a timeout result through the billing client; the second number differs per
                // timeout case, then the listener gets the timeout result and an empty list.
                billingClient.l(FollowableAnchor.buildLog(24, 9, result));
                zzai emptyList = zzai.zzk();
                ((com.revenuecat.purchases.google.e_2) this.target).a(result, emptyList);
                return;
            }
            case 17: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.payload;
                BillingResult result = BillingResults.TIMEOUT;
                // Same timeout reply as above, but the listener gets null in place of a list.
                billingClient.l(FollowableAnchor.buildLog(24, 11, result));
                ((com.google.firebase.remoteconfig.internal.c_2) this.target).b(result, null);
                return;
            }
            case 18: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.payload;
                BillingResult result = BillingResults.TIMEOUT;
                // Same timeout reply again, with a fresh empty ArrayList passed to the list
                // listener.
                billingClient.l(FollowableAnchor.buildLog(24, 7, result));
                List list = new ArrayList();
                ((ListResultListener) this.target).onResult(result, list);
                return;
            }
            case 19: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.payload;
                BillingResult result = (BillingResult) this.target;
                // Delivers the target result with a null purchase list when a listener is set,
                // otherwise only logs.
                if ((MyRating) billingClient.d.c != null) {
                    ((MyRating) billingClient.d.c).onPurchasesUpdated(result, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 20: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.payload;
                BillingResult result = BillingResults.TIMEOUT;
                // Timeout reply for a listener that takes only the result.
                billingClient.l(FollowableAnchor.buildLog(24, 3, result));
                ((com.revenuecat.purchases.google.c_2) this.target).c(result);
                return;
            }
            case 21: {
                Future future = (Future) this.payload;
                // Acts only if the future is still running: it is cancelled with interruption,
                // then the optional fallback runnable runs; a finished or cancelled future leaves
                // everything as is.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.target;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            }
            case 22:
                try {
                    // The try wraps the whole loop, so one IOException stops the remaining URIs
                    // from being cached.
                    Iterator iterator = ((List) this.payload).iterator();
                    while (iterator.hasNext()) {
                        Uri uri = (Uri) iterator.next();
                        CacheManager cacheManager = (CacheManager) this.target;
                        String fileName = CacheManager.a(uri);
                        // The cache file is named from the URI and placed in the cache manager's
                        // directory c.
                        File file = new File(cacheManager.c, fileName);
                        // The stream is opened with an empty header map; the finally below closes
                        // it even when a read fails.
                        InputStream inputStream = cacheManager.c(uri, Collections.emptyMap(), fileName, file).getData();
                        try {
                            // Read the whole stream so that it gets stored in the cache.
                            byte[] bArr = new byte[1024];
                            while (inputStream.read(bArr, 0, 1024) >= 0) {
                            }
                        } finally {
                            inputStream.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            case 23: {
                com.kaltura.playersdk.j layoutTask = (com.kaltura.playersdk.j) this.target;
                PlayerViewController playerViewController = layoutTask.a;
                // Applies the payload layout parameters to the player's view, then invalidates the
                // controller so it redraws.
                playerViewController.updateViewLayout((View) playerViewController.playerController.getPlayer(), (RelativeLayout.LayoutParams) this.payload);
                layoutTask.a.invalidate();
                return;
            }
            case 24: {
                AttributeUtils attributeUtils = (AttributeUtils) ((MultiTypeHandler) this.payload).callback;
                // The font is delivered only if the handler still has a callback set.
                if (attributeUtils != null) {
                    attributeUtils.onFontRetrieved((Typeface) this.target);
                }
                return;
            }
            // Passes the target to the payload consumer.
            case 25:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            // Forwards the dispatcher context in target to the payload's D method.
            case 26:
                ((kotlinx.coroutines.k) this.payload).D((DispatcherContext) this.target);
                return;
            default: {
                // Counts tasks run in this batch; after it reaches 16, the dispatcher is asked on
                // every later task whether to yield.
                int count = 0;
                LimitedDispatcher limitedDispatcher;
                CoroutineDispatcher dispatcher;
                // Run queued tasks; after 16 in a row, hand this runnable back to the dispatcher if it wants it.
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        // A throwing task is reported with an empty coroutine context and the loop
                        // goes on with the next task.
                        z_2.r(EmptyCoroutineContext.INSTANCE, e);
                    }

                    limitedDispatcher = (LimitedDispatcher) this.target;
                    // A null next task means the queue is empty and the batch ends.
                    Runnable runnable = limitedDispatcher.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    // The next task is stored before any yield, so when this runnable is
                    // dispatched again it starts with that pending task; for example after 16 runs
                    // the 17th task waits in payload.
                    this.payload = runnable;
                    if (++count < 16) {
                        continue;
                    }
                    dispatcher = limitedDispatcher.dispatcher;
                    // When u0 returns true the loop stops and this runnable is handed to s0
                    // together with the limited dispatcher; otherwise running continues.
                    if (dispatcher.u0(limitedDispatcher)) {
                        break;
                    }
                }
                dispatcher.s0(limitedDispatcher, this);
                return;
            }
        }
    }
}
