/*
 * Fetches the consumer's consent settings over HTTP and hands them to the controller, at most once
 * per 30 minutes unless forceRefresh is set. buildConsentUrl reads the base URL from the
 * controller's config under its segment read lock and appends the advertising ID as the device
 * identifier. run uses inProgress to keep runs from overlapping, tries up to three fetches, and
 * parses a 200 response into consent under this worker's own write lock. It then applies whatever
 * consent is held and records the time. Both flags are reset when a run ends, whether it succeeds
 * or fails.
 */
package app.utils;

import android.util.Log;

import app.clips.util.ClipHelpers;

import krux.config.KruxConfig;
import krux.consent.ConsentSettings;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentWorker implements Runnable {
    public static final int DEFAULT_VALUE = 0;
    public final AtomicBoolean inProgress;
    /**
     * Epoch milliseconds of the last run that reached applyConsent; because it starts at 0, the
     * first run is never held back by the interval.
     */
    public final AtomicLong lastConsentTime;
    public final int minIntervalMinutes;
    public ReentrantReadWriteLock lock;
    public final AtomicBoolean forceRefresh;
    public ConsentSettings consent;

    public ConsentWorker() {
        this.inProgress = new AtomicBoolean(false);
        this.lastConsentTime = new AtomicLong(0);
        this.minIntervalMinutes = 30;
        this.lock = null;
        this.forceRefresh = new AtomicBoolean(false);
        this.consent = null;

        this.lock = new ReentrantReadWriteLock();
    }

    public String buildConsentUrl() {
        String consentUrl;
        try {
            KruxController krux = KruxController.getInstance();
            // Every return below passes through the finally block that releases this read lock.
            krux.segmentLock.readLock().lock();
            final KruxConfig config = krux.settings;
            if (null == config) {
                return null;
            }
            consentUrl = config.country;

            if (null == consentUrl) {
                Log.w("d", "Can not form consent url as consent base url is not available");
                return null;
            }

            String kuid = KruxController.getInstance().advertisingId;

            // A dash counts as a missing ID; with ID abc the result is the base URL followed by
            // ?dt=aaid&idt=device&idv=abc.
            if (null != kuid && !kuid.equals("-")) {
                return consentUrl + "?dt=aaid&idt=device&idv=" + kuid;
            }

            Log.w("d", "Can not form consent url as KUID is not available");

        } catch (Exception e) {
            Log.e("d", "Could not get consent url: " + e.getMessage());
            return null;
        } finally {
            KruxController.getInstance().segmentLock.readLock().unlock();
        }
        return null;
    }

    @Override
    public void run() {
        // getAndSet returns the previous value, so a concurrent caller sees true and leaves; the
        // return sits outside the try, so it does not clear the running call's flags.
        if (this.inProgress.getAndSet(true)) {
            Log.i("d", "Consent request is already in progress");
            return;
        }

        try {
            long now = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis());
            long lastMin = TimeUnit.MILLISECONDS.toMinutes(this.lastConsentTime.get());

            // Compared in whole minutes: a last fetch at minute 1000 and now at minute 1029 gives
            // 29 < 30, so the run is skipped unless forceRefresh is set.
            boolean skip = (now - lastMin) < this.minIntervalMinutes && !this.forceRefresh.get();

            if (skip) {
                Log.i("d", "Cannot update consent before " + this.minIntervalMinutes + " minute interval");
            } else if (NetworkChangeReceiver.isConnected(KruxController.getInstance().context)) {
                // Up to three attempts to fetch and parse the consent response.
                for (int i = 3; i > 0; i--) {
                    String consentUrl = buildConsentUrl();
                    if (null == consentUrl) {
                        Log.w("d", "Consent worker could not get consent url");
                        continue;
                    }

                    HttpClient.Response response = HttpClient.getInstance().get(new URL(consentUrl));
                    String consentJson = response.body;

                    // Like a null URL, a non-200 code or an empty body uses up one of the three
                    // attempts.
                    if (!response.code.equalsIgnoreCase("200") || consentJson.isEmpty()) {
                        continue;
                    }

                    ReentrantReadWriteLock lock = this.lock;
                    try {
                        lock.writeLock().lock();
                        try {
                            JSONObject json = new JSONObject(consentJson);
                            this.consent = ClipHelpers.parseConsentResponse(json);
                            // The loop exits only after a successful parse; the finally block
                            // still releases the write lock.
                            break;

                        } catch (JSONException e) {
                            Log.e("d", "Unable to parse consent JSON: " + e);
                        }
                    } finally {
                        lock.writeLock().unlock();
                    }
                }
                // Runs even when all three attempts fail, in which case the consent from an
                // earlier run, or null, is applied.
                KruxController.getInstance().applyConsent(this.consent, ConsentRequestType.CONSENT_GET);

                this.lastConsentTime.set(System.currentTimeMillis());
            }
        } catch (MalformedURLException e) {
            Log.e("d", "Consent URL is malformed: " + e);
        } catch (Exception e) {
            Log.e("d", "Unable to get consent : " + e);
        } finally {
            // Clearing forceRefresh here means a forced refresh covers one run only, even one that
            // found no network.
            this.inProgress.set(false);
            this.forceRefresh.set(false);
        }
    }
}
