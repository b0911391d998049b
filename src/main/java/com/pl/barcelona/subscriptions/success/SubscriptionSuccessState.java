/*
 * Holds four int values and a ConstraintLayout as public mutable fields, together with a static
 * helper that runs a callback on the main thread after a delay.
 */
package com.pl.barcelona.subscriptions.success;

import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

public final class SubscriptionSuccessState {

    public int primaryValue;
    public int secondaryValue;

    public int tertiaryValue;
    public int quaternaryValue;
    public ConstraintLayout layout;

    public static final void runDelayed(SubscriptionSuccessState subscriptionSuccessState, long delayMillis, final Function0 function0) {
        // The getClass call dereferences the argument, so a null state throws NullPointerException
        // before anything is posted.
        subscriptionSuccessState.getClass();
        // Posting through a main-looper Handler makes function0 run on the UI thread once
        // delayMillis has passed, even when runDelayed is called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                function0.invoke();
            }
        }, delayMillis);
    }
}
