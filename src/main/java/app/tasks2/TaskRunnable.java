/*
 * Packs a number of unrelated background jobs into one Runnable: an int kind picks the job, and
 * three untyped slots (first, second, third) carry its inputs. The jobs include waiting on
 * futures, toggling constraint proxy receivers, loading a job record into a queue, storing a cache
 * entry, making an HTTPS request, stepping a header scroll, scheduling on an Rx worker, reporting
 * a billing result, calling a player script in a web view, and running a log callable. Each branch
 * of run casts the slots to fixed types, so the constructor and kind must match those types or run
 * throws ClassCastException. Kind 7 reposts the same instance, so one object can run many times.
 */
package app.tasks2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.compose.animation.core.Y_2;
import androidx.compose.ui.text.input.q_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.X_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.utils.futures.SettableFuture;

import app.async.DispatchTask;
import app.cache.CacheEntry;
import app.components.ComponentToggler;
import app.logging.LogCallable;
import app.logging.LogSink;
import app.media.MediaCache;
import app.model.JobRecord;
import app.network.MobileConfigHolder;
import app.network.ResponseCallback;
import app.network.UrlRequest;
import app.queue.TaskQueue;
import app.routing.ActionRouter;

import billing.proxy.adapter.BillingResultHolder;
import billing.proxy.adapter.FollowableAnchor;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.material.appbar.AppBarLayout;
import com.kaltura.playersdk.PlayerViewController;

import dispatch.HeaderBehavior;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;



import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch run takes. It is final, so an instance always does the same job, while its
     * public slots can still be reassigned between runs.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind, e.g. first is a SettableFuture for kinds 0 and 1,
     * a PendingResult for kind 2 and a Handler in the default branch.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Leaves all slots null, so they must be assigned before run; the only exception is kind 7,
     * which returns at once when second is null.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * The parameter order is third, second, kind, first, which is not the field order, so callers
     * must match by position; kind 3 passes the database, the work id and then the queue.
     */
    public TaskRunnable(Object third, Object second, int kind, Object first) {
        this.kind = kind;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Here the order is first, third, second, kind, and the boolean is not stored.
     */
    public TaskRunnable(Object first, Object third, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes kind 1: the rating goes in second, the future to wait on in first, and resultFuture in
     * third, which receives the worker's outcome.
     */
    public TaskRunnable(MyRating myRating, SettableFuture future, SettableFuture resultFuture) {
        this.kind = 1;
        this.second = myRating;
        this.first = future;
        this.third = resultFuture;
    }

    private static String toScriptLiteral(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean result = true;
        switch (i) {
            case 0:
                // a failed or interrupted future leaves the result at true
                try {
                    // get blocks this thread until first completes, so the id in second is
                    // reported only after the outcome is known.
                    result = ((Boolean) ((SettableFuture) first).get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((ResultProcessor) third).processResult((String) second, result);
                return;
            case 1:
                SettableFuture settableFuture = (SettableFuture) third;
                MyRating myRating = (MyRating) second;
                try {
                    ((SettableFuture) first).get();
                    androidx.work.i_2.d().b(MyRating.TAG, "Starting work for " + myRating.spec.id);
                    // The worker's future is kept on myRating and also passed to settableFuture
                    // through k.
                    settableFuture.k(myRating.future = myRating.worker.startWork());
                } catch (Throwable throwable) {
                    // Any throwable from waiting or from starting is handed to settableFuture
                    // through j instead of escaping run.
                    settableFuture.j(throwable);
                }
                return;
            case 2:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) first;
                Context context = (Context) second;
                Intent intent = (Intent) third;
                try {
                    // Each extra defaults to false, so a missing flag disables that proxy
                    // receiver.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.i_2.d().b(ConstraintProxyUpdateReceiver.a, "Updating proxies: " + String.format("BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", Boolean.valueOf(batteryNotLow), Boolean.valueOf(batteryCharging), Boolean.valueOf(storageNotLow), Boolean.valueOf(networkState)));
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    ComponentToggler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkState);
                    return;
                } finally {
                    // The finally runs after the return and on any exception, so the broadcast's
                    // pending result is finished on every path.
                    pendingResult.finish();
                }
            case 3:
                // Looks up the record for the id in second; nothing is queued when it is missing
                // or isEligible is false.
                JobRecord record = ((WorkDatabase) third).h().i((String) second);
                if (record != null && record.isEligible()) {
                    // The map insert, the list append and the notification happen as one step with
                    // respect to other code locking the same object.
                    synchronized (((TaskQueue) first).lock) {
                        ((TaskQueue) first).byId.put((String) second, record);
                        ((TaskQueue) first).pending.add(record);
                        TaskQueue taskQueue = (TaskQueue) first;
                        // The list is passed after the append, so it includes the new record.
                        taskQueue.notifier.notifyChanged(taskQueue.pending);
                    }
                    return;
                }
                return;
            case 4:
                ((LoadAdsCoroutine) third).cache.store((String) second, (CacheEntry) first);
                return;
            case 6:
                UrlRequest urlRequest = (UrlRequest) third;
                String address = urlRequest.url;
                MediaCache response = null;
                if (address == null || !address.contains("https")) {
                    MobileCore.i(LoggingMode.DEBUG, "f", "Invalid URL (" + address + "), only HTTPS protocol is supported");
                } else {
                    HashMap hashMap = new HashMap();
                    // Default headers are added only when the core config is set, and blank values
                    // are skipped.
                    if (MobileConfigHolder.instance.core != null) {
                        String userAgent = X_2.i();
                        if (!userAgent.trim().isEmpty()) {
                            hashMap.put("User-Agent", userAgent);
                        }
                        String language = X_2.k();
                        if (language != null && !language.trim().isEmpty()) {
                            hashMap.put("Accept-Language", language);
                        }
                    }
                    Map map = urlRequest.headers;
                    if (map != null) {
                        // Added after the defaults, so the request's own headers replace defaults
                        // of the same name, e.g. its own User-Agent.
                        hashMap.putAll(map);
                    }
                    try {
                        URL url = new URL(address);
                        String protocol = url.getProtocol();
                        if (protocol != null && protocol.equalsIgnoreCase("https")) {
                            try {
                                ActionRouter router = new ActionRouter(url);
                                // A method the router does not support leaves response null
                                // without logging.
                                if (router.isSupported(urlRequest.method)) {
                                    router.setHeaders(hashMap);
                                    // Both timeouts are scaled by 1000, so a connectTimeout of 10
                                    // becomes 10000.
                                    router.setConnectTimeout(urlRequest.connectTimeout * 1000);
                                    router.setReadTimeout(urlRequest.readTimeout * 1000);
                                    response = router.fetchCache(urlRequest.cacheKey);
                                }
                            } catch (IOException e) {
                                MobileCore.i(LoggingMode.DEBUG, "f", "Could not create a connection to URL (" + address + ") [" + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.getMessage()) + "]");
                            } catch (SecurityException e) {
                                MobileCore.i(LoggingMode.DEBUG, "f", "Could not create a connection to URL (" + address + ") [" + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.getMessage()) + "]");
                            }
                        }
                    } catch (MalformedURLException e) {
                        MobileCore.i(LoggingMode.DEBUG, "f", String.format("Could not connect, invalid URL (%s) [%s]!!", address, e));
                    }
                }
                ((ResponseCallback) second).onResponse(response);
                return;
            case 7:
                View view = (View) second;
                // Each run handles one animation frame of the header scroll.
                if (view != null) {
                    HeaderBehavior headerBehavior = (HeaderBehavior) first;
                    OverScroller overScroller = headerBehavior.scroller;
                    if (overScroller != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) third;
                        // While the scroller is still moving, the header goes to its current Y and
                        // this same instance is posted for the next frame, so kind 7 repeats until
                        // the scroll ends.
                        if (overScroller.computeScrollOffset()) {
                            headerBehavior.applyScrollOffset(coordinatorLayout, view, headerBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        } else {
                            // On the final frame the behaviour and view are cast to the
                            // AppBarLayout types, so kind 7 works only with those.
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                            AppBarLayout appBarLayout = (AppBarLayout) view;
                            baseBehavior.G(coordinatorLayout, appBarLayout);
                            if (appBarLayout.o) {
                                appBarLayout.g(appBarLayout.h(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            case 8:
                // Schedules the runnable in second on the Rx object in first.
                Disposable disposable = ((io.reactivex.internal.schedulers.g) first).a((Runnable) second);
                SequentialDisposable sequentialDisposable = (SequentialDisposable) third;
                // replace does not dispose the previous handle and disposes the new one at once if
                // third is already disposed, so disposing third cancels the scheduled work.
                DisposableHelper.replace(sequentialDisposable, disposable);
                return;
            case 9:
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) third;
                // The same shared BillingResult goes both to billingClient.l and to the callback.
                BillingResult billingResult = BillingResultHolder.billingResult;
                billingClient.l(FollowableAnchor.build(24, 4, billingResult));
                ((com.revenuecat.purchases.google.d_2) second).a(billingResult, ((com.kaltura.netkit.utils.b_2) first).b);
                return;
            case 10:
                Object[] args = (Object[]) third;
                String joined = "";
                // Null args gives an empty list, so the script becomes a call with no arguments.
                if (args != null) {
                    for (int index = 0; index < args.length; index++) {
                        // Strings are quoted as script literals, and every other element uses
                        // toString.
                        if (args[index] instanceof String) {
                            StringBuilder quoted = new StringBuilder(joined);
                            quoted.append(toScriptLiteral((String) args[index]));
                            joined = quoted.toString();
                        } else {
                            StringBuilder plain = Y_2.u(joined);
                            plain.append(args[index].toString());
                            joined = plain.toString();
                        }
                        // The separator goes only between elements: {"a", 3} gives "a" in quotes,
                        // then a comma and space, then 3.
                        if (index < args.length - 1) {
                            joined = q_2.m(joined, ", ");
                        }
                    }
                }
                PlayerViewController playerViewController = (PlayerViewController) first;
                // Without a web view the call is dropped silently.
                if (playerViewController.mWebView != null) {
                    Log.d(PlayerViewController.TAG, "NotifyKplayer: " + joined);
                    StringBuilder sb = new StringBuilder();
                    sb.append("javascript:NativeBridge.videoPlayer.");
                    // The function name in second is appended as is; with "play" and the list
                    // above, the script is javascript:NativeBridge.videoPlayer.play("a", 3);
                    sb.append((String) second);
                    sb.append("(");
                    sb.append(joined);
                    sb.append(");");
                    String script = sb.toString();
                    playerViewController.mWebView.loadUrl(script);
                    return;
                }
                return;
            default:
                // Runs for every kind not listed above.
                Object value = null;
                try {
                    // An exception from call is swallowed and value stays null, so the sink is
                    // still posted to.
                    value = ((LogCallable) third).call();
                } catch (Exception ignored) {
                }
                ((Handler) first).post(new DispatchTask(25, (LogSink) second, value));
                return;
        }
    }
}
