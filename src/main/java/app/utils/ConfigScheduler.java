/*
 * Runs a task on the controller's scheduled executor and, after each run, reads the current config
 * under the controller's read lock to decide whether its own schedule should start or stop. start
 * and stop are guarded by the volatile future, so repeated starts do not add a second schedule.
 * When the config is missing or skipIfEmpty is set, a run returns without touching the schedule.
 */
package app.utils;

import android.util.Log;

import krux.config.KruxConfig;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ConfigScheduler implements Runnable {
    public final KruxController krux;
    public final Runnable task;
    public final boolean skipIfEmpty;
    public final int period;
    public final int initialDelay;
    public volatile ScheduledFuture future;

    public ConfigScheduler(KruxController krux, Runnable task, boolean skipIfEmpty, int initialDelay, int period) {
        this.krux = krux;
        this.task = task;
        this.skipIfEmpty = skipIfEmpty;
        this.initialDelay = initialDelay;
        this.period = period;
    }

    public void start() {
        if (this.future == null) {
            Log.i("k", "Scheduler started");
            // Schedules this object itself, so run fires after initialDelay minutes and then once
            // each period minutes.
            this.future = krux.scheduler.scheduleAtFixedRate(this, this.initialDelay, this.period, TimeUnit.MINUTES);
        }
    }

    public void stop() {
        if (this.future != null) {
            Log.i("k", "Scheduler stopped");
            // cancel(false) lets a run already in progress finish rather than interrupting it.
            this.future.cancel(false);
            this.future = null;
        }
    }

    @Override
    public void run() {
        boolean locked = false;
        try {
            this.task.run();
            // The task runs before the lock is taken, so it executes outside the controller's read
            // lock.
            this.krux.segmentLock.readLock().lock();
            locked = true;
            final KruxConfig config = this.krux.settings;
            // With skipIfEmpty true, this branch returns on every run, so the enabled flag is
            // never checked.
            if (null == config || skipIfEmpty) {
                if (!this.skipIfEmpty) {
                    Log.i("k", "Krux Config is empty");
                }
                return;
            }
            if (config.enabled) {
                start();
            } else {
                stop();
            }
        } catch (Exception e) {
            Log.e("k", "Error in scheduler: " + e);
        } finally {
            if (locked) {
                this.krux.segmentLock.readLock().unlock();
            }
        }
    }
}
