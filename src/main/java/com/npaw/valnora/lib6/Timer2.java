/*
 * Schedules a single delayed tick on an Android Handler and tracks whether the timer is running.
 * The constructor registers one listener and builds the clock and tick runnable. start and stop
 * share the running flag, so repeated calls are ignored: only start posts work and only stop
 * removes it.
 */
package com.npaw.valnora.lib6;

import android.os.Handler;

import callbacks.TimerListener;

import java.util.ArrayList;

import app.adapter2.LogUtilsKt;

import app.dispatch2.DispatchRunnable;

import app.adapter2.DelegatingHolder;
import support.LogSettings;

public final class Timer2 {

    public long interval;

    public final ArrayList listeners;

    public final Handler handler;

    /**
     * Guards start and stop; it is true from a start until the next stop.
     */
    public boolean running;

    public final DelegatingHolder clock;

    public final DispatchRunnable tickRunnable;

    public Timer2(TimerListener listener, long interval) {
        this.interval = interval;
        this.listeners = new ArrayList<>(1);
        this.handler = (Handler) Timer$handler$1.INSTANCE.invoke();
        this.clock = new DelegatingHolder();
        this.tickRunnable = new DispatchRunnable(this, 21);
        this.listeners.add(listener);
    }

    public final void start() {
        if (!this.running) {
            this.running = true;
            this.clock.markStart();
            // The delay is the interval read at this moment, so later changes to interval do not
            // alter a tick that is already posted.
            long interval = this.interval;
            this.handler.postDelayed(this.tickRunnable, interval);
            ValnoraLog.Level level = LogSettings.level;
            LogUtilsKt.d("Timer started: every " + this.interval + " ms");
        }
    }

    public final void stop() {
        if (this.running) {
            this.running = false;
            DispatchRunnable runnable = this.tickRunnable;
            this.handler.removeCallbacks(runnable);
        }
    }
}
