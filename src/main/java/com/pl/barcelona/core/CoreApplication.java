/*
 * Sets up process-wide services when the app starts. onCreate installs Rx call-site tagging and a
 * global Rx error handler that logs, then hands the application to MobileCore. It then starts two
 * SdkInitCallable jobs, with arguments 1 and 0, on the io scheduler and observes their results on
 * the main thread. Both jobs log failures through onSdkInitError, and only the second runs
 * ConsentRequestRunnable on success. The graph from createCoreComponent is built lazily, on first
 * access to coreComponent.
 */
package com.pl.barcelona.core;

import android.app.Application;
import android.util.Log;

import com.adobe.marketing.mobile.MobileCore;
import com.pl.barcelona.core.abtest.AbTestImpl;
import com.uber.rxdogtag.RxDogTag;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CoreApplication extends Application {
    public static final int DEFAULT_FLAGS;
    public AbTestImpl abTestManager;
    public final Lazy coreComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Rx errors are tagged with the subscribing call site.
        RxDogTag.install();
        // Installed before any subscription below, so errors that no subscriber can receive are
        // logged by onUndeliverableError instead of reaching RxJava's default handling, which
        // rethrows them.
        RxJavaPlugins.setErrorHandler(new AdobeConsentCallback<Function1<Object, Unit>>(CoreApplication::onUndeliverableError));

        // Set on the main thread before either job is subscribed, so it is already in place when
        // they run on io threads.
        MobileCore.setApplication(this); // Init app

        SdkInitCallable<CoreApplication> adobeInit = new SdkInitCallable<>(1, this);
        // fromCallable defers the call until subscription; subscribeOn moves it off the main
        // thread and observeOn brings completion or error back to it.
        Completable adobeSource = Completable.fromCallable(adobeInit);
        Scheduler scheduler = Schedulers.io();
        // This one io scheduler is reused by both chains.
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        Completable adobeOnScheduler = adobeSource.subscribeOn(scheduler);
        Scheduler adobeMainThread = AndroidSchedulers.mainThread();
        Completable adobeCompletable = adobeOnScheduler.observeOn(adobeMainThread);
        Action adobeComplete = Functions.EMPTY_ACTION;
        AdobeConsentCallback<Function1<Object, Unit>> adobeError = new AdobeConsentCallback<>(CoreApplication::onSdkInitError);
        // Subscribing starts the work at once; on success the empty action runs, so only a failure
        // has a visible effect.
        adobeCompletable.subscribe(new CallbackCompletableObserver(adobeError, adobeComplete));

        // Runs alongside the first job rather than after it, so the two may finish in either
        // order.
        SdkInitCallable<CoreApplication> salesforceInit = new SdkInitCallable<>(0, this);
        Completable salesforceSource = Completable.fromCallable(salesforceInit);
        Completable salesforceOnScheduler = salesforceSource.subscribeOn(scheduler);
        Scheduler salesforceMainThread = AndroidSchedulers.mainThread();
        Completable salesforceCompletable = salesforceOnScheduler.observeOn(salesforceMainThread);
        // Runs on the main thread only after the callable finishes without error; on error
        // onSdkInitError runs instead.
        ConsentRequestRunnable<CoreApplication> salesforceComplete = new ConsentRequestRunnable<>(this);
        AdobeConsentCallback<Function1<Object, Unit>> salesforceError = new AdobeConsentCallback<>(CoreApplication::onSdkInitError);
        salesforceCompletable.subscribe(new CallbackCompletableObserver(salesforceError, salesforceComplete));
    }

    public CoreApplication() {
        super();
        // The lambda is stored, not called, so the subclass's createCoreComponent runs on the
        // first coreComponent access after construction, not while the object is still being
        // built.
        this.coreComponent = LazyKt.lazy(this::createCoreComponent);
    }

    /** Builds the application's dependency graph, once, on first use. */
    protected abstract Object createCoreComponent();

    /** An Rx error that no subscriber could take is logged, not thrown. */
    private static Unit onUndeliverableError(Object error) {
        // Returns Unit so the method fits the Function1 the wrapper expects; the argument is cast
        // to Throwable for logging.
        Log.w("CoreApplication", "Undeliverable Rx error", (Throwable) error);
        return Unit.INSTANCE;
    }

    /** A failed SDK start is logged; the app runs on without that SDK. */
    private static Unit onSdkInitError(Object error) {
        Log.w("CoreApplication", "SDK initialisation failed", (Throwable) error);
        return Unit.INSTANCE;
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
