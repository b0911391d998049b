package com.pl.barcelona.core;

import android.app.Application;

import com.adobe.marketing.mobile.MobileCore;
import com.pl.barcelona.ActionRunner;
import com.pl.barcelona.core.abtest.AbTestImpl;

import app.preload.PreloadCallback;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CoreApplication extends Application {
    public static final int DEFAULT_FLAGS;
    public AbTestImpl abTestManager;
    public final Lazy coreComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        PreloadCallback callback = new PreloadCallback(13, false);
        callback.handlers = new ArrayList<>();
        callback.packages = new LinkedHashSet<>();
        callback.enabled = true;
        com.uber.rxdogtag.n_2 config = new com.uber.rxdogtag.n_2(callback);

        // Install the RxDogTag hooks
        synchronized (com.uber.rxdogtag.p_2.class) {
            com.bumptech.glide.c_2.d = new com.uber.rxdogtag.k(config, 0);
            com.bumptech.glide.c_2.b = new com.uber.rxdogtag.k(config, 1);
            com.bumptech.glide.c_2.e = new com.uber.rxdogtag.k(config, 2);
            com.bumptech.glide.c_2.c = new com.uber.rxdogtag.k(config, 3);
            com.bumptech.glide.c_2.f = new com.uber.rxdogtag.k(config, 4);
        }
        CoreApplication$initErrorHandling$1 errorHandler = CoreApplication$initErrorHandling$1.INSTANCE;
        com.bumptech.glide.c_2.a = new AdobeConsentCallback(errorHandler, 3);

        MobileCore.setApplication(this); // Init app

        SdkInitCallable adobeInit = new SdkInitCallable(this, 1);
        io.reactivex.internal.operators.completable.c_2 adobeSource = new io.reactivex.internal.operators.completable.c_2(adobeInit, 2);
        Scheduler scheduler = io.reactivex.schedulers.f_2.b;
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        io.reactivex.internal.operators.completable.b_2 adobeOnScheduler = new io.reactivex.internal.operators.completable.b_2(adobeSource, scheduler,
                3);
        io.reactivex.android.schedulers.d_2 adobeMainThread = io.reactivex.android.schedulers.b_2.a();
        io.reactivex.a_2 adobeCompletable = new io.reactivex.internal.operators.completable.b_2(adobeOnScheduler, adobeMainThread, 2);
        ActionRunner adobeComplete = new ActionRunner(1);
        AdobeConsentCallback adobeError = new AdobeConsentCallback(CoreApplication$initialiseAdobeAnalytics$3.INSTANCE, 4);
        adobeCompletable.d(new CallbackCompletableObserver(adobeError, adobeComplete));

        SdkInitCallable salesforceInit = new SdkInitCallable(this, 0);
        io.reactivex.internal.operators.completable.c_2 salesforceSource = new io.reactivex.internal.operators.completable.c_2(salesforceInit,
                2);
        io.reactivex.internal.operators.completable.b_2 salesforceOnScheduler = new io.reactivex.internal.operators.completable.b_2(salesforceSource,
                scheduler, 3);
        io.reactivex.android.schedulers.d_2 salesforceMainThread = io.reactivex.android.schedulers.b_2.a();
        io.reactivex.a_2 salesforceCompletable = new io.reactivex.internal.operators.completable.b_2(salesforceOnScheduler, salesforceMainThread, 2);
        ConsentRequestRunnable salesforceComplete = new ConsentRequestRunnable(this);
        AdobeConsentCallback salesforceError = new AdobeConsentCallback(CoreApplication$initialiseSalesforceAnalytics$3.INSTANCE, 2);
        salesforceCompletable.d(new CallbackCompletableObserver(salesforceError, salesforceComplete));
    }

    public CoreApplication() {
        super();
        this.coreComponent = LazyKt.lazy(new CoreApplication$coreComponent$2(this));
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
