/*
 * Refreshes the analytics config. A run claims an in-progress flag and keeps a 20 minute spacing
 * unless a bypass is set. It then resolves the advertising id, fetches the config, the segments
 * and the opt-out status, and publishes the config to the logger and the request manager. Writes
 * to the controller's settings happen under the shared write lock, and the consent check happens
 * under the consent read lock.
 */
package app.utils;

import android.os.Bundle;
import android.util.Log;

import app.lorrevo.AdvertisingIdHelper;
import app.lorrevo.KruxLogger;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import krux.config.KruxConfig;
import krux.consent.ConsentSettings;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config refresh job: fetches the config, the segments and the opt-out state at most every
 * 20 minutes, then flushes the queue when consent allows.
 */
public final class ConfigRefreshTask implements Runnable {
    public final KruxController kruxController;
    public final SegmentsListener segmentsListener;
    public final ReentrantReadWriteLock lock;

    /**
     * The lock guards writes to the controller's settings.
     */
    public ConfigRefreshTask(KruxController kruxController, SegmentsListener segmentsListener, ReentrantReadWriteLock lock) {
        this.kruxController = kruxController;
        this.segmentsListener = segmentsListener;
        this.lock = lock;
    }

    @Override
    public final void run() {
        // compareAndSet lets only one run proceed at a time; a second caller returns at once and
        // leaves both flags alone.
        if (!kruxController.segmentsEnabled.compareAndSet(false, true)) {
            Log.i("k", "Config and segment request is already in progress");
            return;
        }
        kruxController.segmentsEnabled.set(true);
        // Both times are cut to whole minutes before subtracting, so a last run at 10:00:59 and a
        // current time of 10:20:00 count as 20 minutes apart. requestCounter holds the time of the
        // last completed fetch, so a value of 0 always allows a run.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toMinutes(kruxController.requestCounter.get());
        AtomicBoolean bypassActive = kruxController.bypassActive;
        if (minutes < 20 && !bypassActive.get()) {
            Log.i("k", "Cannot update config and segments before 20 minute interval");
        } else {
            try {
                AdvertisingIdHelper advertisingIdHelper = kruxController.advertisingIdHelper;
                AdvertisingIdClient.Info info = advertisingIdHelper.fetch();
                advertisingIdHelper.info = info;
                // The id sent later is "-" when none could be read and "DNT" when ad tracking is
                // limited.
                if (info == null) {
                    kruxController.advertisingId = "-";
                } else if (info.isLimitAdTrackingEnabled()) {
                    kruxController.advertisingId = "DNT";
                } else {
                    kruxController.advertisingId = advertisingIdHelper.info.getId();
                }
                // When offline, nothing is fetched and no completion time is stored, so the 20
                // minute interval is not restarted.
                if (NetworkChangeReceiver.isConnected(kruxController.context)) {
                    // Only passes that leave settings null use up an attempt, and after 3 of them
                    // the loop ends without fetching segments. A pass that finds settings sets
                    // initialized, so at most two passes run in that case.
                    int attempts = 3;
                    while (true) {
                        AtomicBoolean initialized = kruxController.initialized;
                        if (attempts <= 0 || initialized.get()) {
                            // On leaving, the flag is reset for the next run and the completion
                            // time is stored for the interval check.
                            initialized.set(false);
                            kruxController.requestCounter.set(System.currentTimeMillis());
                            break;
                        }
                        HttpClient.Response configResponse = HttpClient.getInstance().get(new URL(kruxController.configUrl));
                        String configBody = configResponse.body;
                        // An empty body, as HttpClient gives for an error status, keeps any
                        // settings from an earlier run, and those then count as success.
                        if (!configBody.isEmpty()) {
                            lock.writeLock().lock();
                            try {
                                kruxController.settings = KruxJson.parseKruxConfig(new JSONObject(configBody));
                            } finally {
                                lock.writeLock().unlock();
                            }
                        }
                        if (kruxController.settings == null) {
                            attempts--;
                            continue;
                        }
                        initialized.set(true);
                        KruxController.fetchSegments(kruxController, lock);
                        // segmentsListener, when given, is told the segments.
                        if (segmentsListener != null) {
                            String segments = kruxController.segments;
                            if (segments != null) {
                                segmentsListener.onSegments(KruxController.formatSegments(segments));
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("users", kruxController.advertisingId);
                        // The opt-out URL from the config is queried with the advertising id as
                        // the users parameter.
                        HttpClient.Response optoutResponse = HttpClient.getInstance().get(new URL(KruxRequest.withParams(bundle, kruxController.settings.optout)));
                        String optoutBody = optoutResponse.body;
                        if (!optoutBody.isEmpty()) {
                            lock.writeLock().lock();
                            try {
                                JSONObject optoutJson = new JSONObject(optoutBody);
                                KruxConfig kruxConfig = kruxController.settings;
                                String segment;
                                // A user marked as opted out gets segment "optout". Otherwise,
                                // including when the reply holds no status for this id, the
                                // segment is the advertising id.
                                if (KruxJson.isOptedOut(kruxController.advertisingId, optoutJson)) {
                                    segment = "optout";
                                } else {
                                    segment = kruxController.advertisingId;
                                }
                                kruxConfig.segment = segment;
                            } finally {
                                lock.writeLock().unlock();
                            }
                        }
                        KruxLogger.config = kruxController.settings;
                        KruxLogger.registerUrls();
                        KruxRequestManager.getInstance();
                        KruxRequestManager.config = kruxController.settings;
                        try {
                            // The read lock keeps consent from changing during the check;
                            // the queue is flushed only when state is 1.
                            kruxController.consentLock.readLock().lock();
                            ConsentSettings consentSettings = kruxController.consent;
                            if (consentSettings != null && consentSettings.state.intValue() == 1) {
                                RequestQueueHolder.getInstance().flush();
                            }
                        } finally {
                            kruxController.consentLock.readLock().unlock();
                        }
                        // the next pass sees the initialized flag and finishes the request
                    }
                }
            } catch (MalformedURLException e) {
                // A failure in any step, including a connection failure thrown by HttpClient, ends
                // the run here without storing a completion time.
                Log.e("k", "Config URL is malformed: " + e);
            } catch (JSONException e) {
                Log.e("k", "Unable to parse config JSON: " + e);
            } catch (Exception e) {
                Log.e("k", "Unable to get Krux config : " + e);
            }
        }
        // Every run that passed the first check reaches this point, so both flags are free for the
        // next run.
        kruxController.segmentsEnabled.set(false);
        bypassActive.set(false);
    }
}
