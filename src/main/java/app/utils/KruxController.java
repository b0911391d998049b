/*
 * Singleton that drives an analytics SDK: initialize checks the config id, builds the config URL,
 * creates the locks, the two-thread scheduler and two periodic ConfigScheduler tasks, then
 * registers for connectivity broadcasts. sendEvent turns an event into a request through
 * buildRequest and, depending on consent state, connectivity and whether settings are loaded,
 * drops the URL, queues it in RequestQueueHolder, or hands it to EventPublisherService.
 * applyConsent stores consent and flushes or clears that queue, and onNetworkChanged starts or
 * stops the tasks and flushes on reconnect. context must be assigned before initialize, and
 * initialize must run before the other methods, since it creates the locks they take.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import app.lorrevo.AdvertisingIdHelper;
import app.lorrevo.KruxLogger;
import app.lorrevo.LogContext;

import com.tornerix.androidsdk.aggregator.EventPublisherService;

import krux.config.KruxConfig;
import krux.consent.ConsentSettings;
import sensor.ParameterProcessor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KruxController {
    public static KruxController instance;
    public Context context = null;
    public String configId = null;
    public String advertisingId = null;
    public KruxConfig settings = null;
    /**
     * Raw body of the last successful segment response, written by fetchSegments under the write
     * lock it is given.
     */
    public String segments = null;
    public String configUrl = null;
    public final AtomicBoolean networkConnected = new AtomicBoolean(false);
    public NetworkChangeReceiver networkReceiver = null;
    public IntentFilter networkFilter = null;
    public LogContext dataStore = null;
    /**
     * Read-locked in buildRequest around every read of settings fields; also handed to
     * ConfigRefreshTask.
     */
    public ReentrantReadWriteLock segmentLock = null;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean segmentsEnabled = new AtomicBoolean(false);
    public final AtomicBoolean bypassActive = new AtomicBoolean(false);
    /**
     * Write-locked when applyConsent replaces consent, read-locked when consent is then acted on
     * there and in onNetworkChanged.
     */
    public ReentrantReadWriteLock consentLock = null;
    public ConsentSettings consent;
    public ConsentWorker restrictionState;
    public SegmentsListener player;
    public ConsentListener sdkConfig;
    public final AdvertisingIdHelper advertisingIdHelper = new AdvertisingIdHelper(this);

    public ScheduledExecutorService scheduler;
    public ConfigScheduler configTask;
    public ConfigScheduler segmentTask;

    /**
     * Reset to zero on each initialize call.
     */
    public AtomicLong requestCounter;

    /**
     * Synchronized, so concurrent first callers all receive the same lazily created instance.
     */
    public static synchronized KruxController getInstance() {
        if (instance == null) {
            instance = new KruxController();
        }
        return instance;
    }

    public final void initialize(final String id, final SegmentsListener player, final ConsentListener config) {

        // Invalid ids return before any field is touched, so no tasks, locks or receiver are set
        // up.
        if (id == null || id.isEmpty() || (!KruxLogger.configIdPattern.matcher(id).matches())) {
            Log.e("k", "Config id format is not valid. It must be between 8-10 characters in length  and can contain lowercase or uppercase letters, digits, underscores, and dashes.");
            return;
        }
        configId = id;
        this.player = player;
        sdkConfig = config;
        KruxRequestManager.getInstance();
        KruxRequestManager.lifecycleObserver = sdkConfig;
        dataStore = new LogContext();
        dataStore.context = context;
        segmentLock = new ReentrantReadWriteLock();
        consentLock = new ReentrantReadWriteLock();
        String baseUrl = "https://" + "cdn.krxd.net" + "/controltag/config/" + configId;
        try {
            Bundle parameters = new Bundle();
            parameters.putString("mobile", "1");
            configUrl = KruxRequest.withParams(parameters, baseUrl);
        } catch (Exception e) {
            Log.e("k", "Unable to parse attributes to construct Config url: " + e);
        }
        KruxLogger.logUrl = "https://" + "jslog.krxd.net" + "/jslog.gif";
        requestCounter = new AtomicLong(0);
        // Two threads, one each for the config task and the segment task created below.
        scheduler = Executors.newScheduledThreadPool(2);
        configTask = new ConfigScheduler(this, new ConfigRefreshTask(this, player, segmentLock), false, 0, 20);
        RequestQueueHolder holder = RequestQueueHolder.getInstance();
        synchronized (holder) {
            // Queue limit of 1 * 1024 * 1024 = 1048576, and a zero count, set under the holder's
            // monitor, the same monitor applyConsent takes to clear the queue.
            holder.maxSize = new AtomicInteger(1 * 1024 * 1024);
            holder.count = new AtomicInteger(0);
        }
        restrictionState = new ConsentWorker();
        segmentTask = new ConfigScheduler(this, restrictionState, true, 1, 30);

        networkReceiver = new NetworkChangeReceiver();
        networkReceiver.listeners.add(this);
        networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // context must be non-null here, or registration fails.
        context.registerReceiver(networkReceiver, networkFilter);
        // Seeds the last known state so onNetworkChanged can detect a disconnected-to-connected
        // transition.
        networkConnected.set(NetworkChangeReceiver.isConnected(context));

        // Started last, after every field the tasks might read has been set.
        configTask.start();
        segmentTask.start();
    }

    public final void sendEvent(final ParameterProcessor event) {

        try {
            // Consent known but state not 1 means the event is dropped outright, not even queued.
            if (consent != null && consent.state.intValue() != 1) {
                return;
            }

            KruxRequest request = buildRequest(event);
            // If buildRequest returned null, this call throws and the catch below logs it, so
            // nothing is queued or sent.
            final String url = request.getLabel();
            // Offline events are queued so a later flush (on reconnect or on granted consent) can
            // send them.
            if (!NetworkChangeReceiver.isConnected(context)) {
                if (consent == null || consent.state.intValue() == 1) {
                    RequestQueueHolder.getInstance().enqueue(url);
                }
                return;
            }
            // With settings loaded, an event with no consent yet waits in the queue for
            // applyConsent; with consent granted, the URL goes straight to the publisher service.
            if (settings != null) {
                if (consent == null) {
                    RequestQueueHolder.getInstance().enqueue(url);
                    return;
                }
                Intent intent = new Intent(context, EventPublisherService.class);
                intent.putExtra("request_url", url);
                context.startService(intent);
                return;
            }

            // Settings not loaded yet: queue the URL and schedule one extra run of the config task
            // after its initialDelay in seconds, so the config fetch happens.
            if (consent == null || consent.state.intValue() == 1) {
                RequestQueueHolder.getInstance().enqueue(url);
            }

            ConfigScheduler task = configTask;
            task.krux.scheduler.schedule(task, task.initialDelay, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e("k", "Error sending event: " + e);
        }
    }

    /**
     * Builds one of three request types from the event's concrete class; returns null for an
     * unsupported event, and for ConsentParams when settings, the advertising id or the service
     * URL is missing.
     */
    public final KruxRequest buildRequest(ParameterProcessor event){

        KruxRequest request = null;

        if (event instanceof PageViewEvent) {
            PageViewEvent pageView = (PageViewEvent) event;
            final Bundle parameters = new Bundle();
            parameters.putBundle("page_attributes_bundle", pageView.pageAttributes);
            parameters.putBundle("user_attributes_bundle", pageView.userAttributes);
            parameters.putString("page_url", pageView.url);
            // With settings null, each field gets the literal token shown, e.g. advertising_id
            // becomes "{KADID}". This line reads settings before the lock is taken.
            parameters.putString("advertising_id", settings != null ? settings.segment : "{KADID}");
            parameters.putString("krux_sdk_version", "4.5.0");
            // The read lock lets other readers in but waits for any holder of segmentLock's write
            // lock.
            segmentLock.readLock().lock();
            try {
                parameters.putString("site", settings == null ? "{KSITE}" : settings.site);
                parameters.putString("pixel", settings == null ? "{KPIXEL}" : settings.pixel);
                parameters.putString("publisher_uuid", settings != null ? settings.publisherUuid : "{KPUB_ID}");
            } finally {
                segmentLock.readLock().unlock();
            }
            // Each request field is read back from the bundle filled above, so it gets exactly the
            // value chosen there.
            request = new ConsentChecks();
            ((ConsentChecks) request).url = parameters.getString("page_url");
            ((ConsentChecks) request).pageAttributes = parameters.getBundle("page_attributes_bundle");
            ((ConsentChecks) request).userAttributes = parameters.getBundle("user_attributes_bundle");
            ((ConsentChecks) request).advertisingId = parameters.getString("advertising_id");
            ((ConsentChecks) request).site = parameters.getString("site");
            ((ConsentChecks) request).pixel = parameters.getString("pixel");
            ((ConsentChecks) request).publisherUuid = parameters.getString("publisher_uuid");
            ((ConsentChecks) request).sdkVersion = parameters.getString("krux_sdk_version");
        } else if (event instanceof ParamsRequest) {
            ParamsRequest paramsRequest = (ParamsRequest) event;
            final Bundle parameters = new Bundle();
            parameters.putBundle("event_attributes", paramsRequest.params);
            parameters.putString("advertising_id", settings != null ? settings.segment : "{KADID}");
            parameters.putString("krux_sdk_version", "4.5.0");
            segmentLock.readLock().lock();
            try {
                parameters.putString("publisher_uuid", settings != null ? settings.publisherUuid : "{KPUB_ID}");
                parameters.putString("event", settings == null ? "{KEVENT}" : settings.event);
            } finally {
                segmentLock.readLock().unlock();
            }

            request = new BracketData();
            ((BracketData) request).publisherUuid = parameters.getString("publisher_uuid");
            ((BracketData) request).advertisingId = parameters.getString("advertising_id");
            ((BracketData) request).params = parameters.getBundle("event_attributes");
            ((BracketData) request).event = parameters.getString("event");
            ((BracketData) request).sdkVersion = parameters.getString("krux_sdk_version");
        } else if (event instanceof ConsentParams) {
            // The whole branch runs under the read lock; the early null returns still release it
            // through the finally block.
            segmentLock.readLock().lock();
            try {
                if (settings == null) {
                    return null;
                }
                ConsentParams segmentRequest = (ConsentParams) event;
                Bundle parameters = new Bundle();
                parameters.putBundle("attributes", segmentRequest.params);
                // The advertising id must be known and not "-" before a consent request can be
                // built.
                if (advertisingId == null || advertisingId.equals("-")) {
                    return null;
                }
                parameters.putString("advertising_id", advertisingId);
                String url = null;
                // consentType picks which settings field is the service URL: portability uses
                // sessionId, remove uses deviceId, set uses language, get uses country. A null
                // consentType or a null field leaves url null.
                if (segmentRequest.consentType != null) {
                        switch (segmentRequest.consentType) {
                            case CONSUMER_PORTABILITY:
                                url = settings.sessionId;
                                break;
                            case CONSUMER_REMOVE:
                                url = settings.deviceId;
                                break;
                            case CONSENT_SET:
                                url = settings.language;
                                break;
                            case CONSENT_GET:
                                url = settings.country;
                                break;
                        }
                    }
                    if (url == null) {
                        return null;
                    }
                    parameters.putString("serviceUrl", url);
                    request = new AaidRequest();
                    ((AaidRequest) request).advertisingId = parameters.getString("advertising_id");
                    ((AaidRequest) request).params = parameters.getBundle("attributes");
                    ((AaidRequest) request).url = parameters.getString("serviceUrl");
            } finally {
                segmentLock.readLock().unlock();
            }
        } else {
            // Unsupported events fall through and return null.
            Log.i("k", "Event not supported.");
        }

        return request;
    }

    public final void applyConsent(final ConsentSettings consentSettings, final ConsentRequestType action) {

        // A null argument or null state leaves the stored consent as it was.
        if (consentSettings == null || consentSettings.state == null) {
            Log.w("k", "Could not set consent values");
            return;
        }
        try {
            consentLock.writeLock().lock();
            consent = consentSettings;
            // consentSettings is the object just stored, so when settings are loaded and debug is
            // off, the stored state becomes 1 (granted) whatever the caller passed; in debug mode,
            // or before settings load, the caller's state is kept.
            if (settings != null && !settings.debug) {
                consentSettings.state = 1;
            }
        } finally {
            consentLock.writeLock().unlock();
        }

        try {
            consentLock.readLock().lock();
            if (action == ConsentRequestType.CONSENT_GET) {
                final String src = consent.source;
                // The warning shows unless source equals "api" or "file" ignoring case, so "API"
                // passes and null warns.
                if (src == null || (!src.equalsIgnoreCase("api") && !src.equalsIgnoreCase("file"))) {
                    Log.w("k", "Explicit 1st party consent not given for this device. Using consent from " + src + " (see consent documentation for details).");
                }
            }
            // Granted and online flushes the queued URLs; granted but offline keeps them for the
            // reconnect flush in onNetworkChanged; any other state discards them under the
            // holder's monitor.
            if (consent.state.intValue() == 1) {
                if (NetworkChangeReceiver.isConnected(context)) {
                    RequestQueueHolder.getInstance().flush();
                }
            } else {
                RequestQueueHolder holder = RequestQueueHolder.getInstance();
                synchronized (holder) {
                    holder.queue.clear();
                }
            }
        } finally {
            consentLock.readLock().unlock();
        }
    }

    /**
     * Called by NetworkChangeReceiver on each connectivity broadcast, before networkConnected is
     * updated.
     */
    public final void onNetworkChanged(boolean connected) {
        try {
            if (connected) {
                // On connect, the segment task's worker gets forceRefresh set; a failure there is
                // logged and the tasks are still restarted.
                bypassActive.set(true);
                try {
                    restrictionState.forceRefresh.set(true);
                } catch (Exception e) {
                    Log.e("d", "Could not set bypass time interval restriction" + e);
                }
                // If starting or stopping throws, the method returns before networkConnected is
                // updated, so the next broadcast still sees the old state.
                configTask.start();
                segmentTask.start();
            } else {
                configTask.stop();
                segmentTask.stop();
            }
        } catch (Exception e) {
            Log.e("k", "Could not handle network event: " + e);
            return;
        }
        try {
            // Flushes only on a disconnected-to-connected transition, so two connect broadcasts in
            // a row flush once; settings must be loaded and consent granted.
            if (!networkConnected.get() && connected) {
                consentLock.readLock().lock();
                try {
                    if (settings != null) {
                        if (consent != null && consent.state.intValue() == 1) {
                            RequestQueueHolder.getInstance().flush();
                        }
                    }
                } finally {
                    // Guards the unlock so a failure there is logged rather than skipping the
                    // networkConnected update below.
                    if (consentLock != null) {
                        try {
                            consentLock.readLock().unlock();
                        } catch (Exception e) {
                            Log.e("k", "Could not release consent lock " + e);
                        }
                    }
                }
            }
            networkConnected.set(connected);
        } catch (Exception e) {
            Log.e("k", "Could not handle network event: " + e);
        }
    }

    /**
     * settings must be non-null, since its userData and publisherUuid are read first. The GET
     * carries _kpid and _kuid, and on any failure segments keeps its previous value.
     */
    public static void fetchSegments(final KruxController kruxInstance, final ReentrantReadWriteLock lock) {
        String segmentUrl = kruxInstance.settings.userData;
        HttpClient.Response segmentResponse = null;
        Bundle attributeParams = new Bundle();
        attributeParams.putString("_kpid", kruxInstance.settings.publisherUuid);
        attributeParams.putString("_kuid", kruxInstance.advertisingId);
        try {
            segmentUrl = KruxRequest.withParams(attributeParams, segmentUrl);
        } catch (Exception e) {
            Log.e("k", "Unable to parse attributes to construct Segment url: " + e);
            KruxLogger.sendLog("Unable to parse attributes to construct Segment url: " + e);
            // An empty URL makes new URL throw MalformedURLException below, so no request is made.
            segmentUrl = "";
        }

        try {
            URL url = new URL(segmentUrl);
            segmentResponse = HttpClient.getInstance().get(url);
        } catch (MalformedURLException e) {
            Log.e("k", "Segment URL is malformed: " + e);
            KruxLogger.sendLog("Segment URL is malformed: " + e);
        } catch (Exception e) {
            Log.e("k", "Unable to get Krux segments : " + e);
            KruxLogger.sendLog("Unable to get Krux segments : " + e);
        }
        // A null response, from any failure above, leaves segments unchanged.
        if (segmentResponse != null) {
            String strSegmentResponse = segmentResponse.body;
            lock.writeLock().lock();
            try {
                kruxInstance.segments = strSegmentResponse;
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    /**
     * Returns "" when the parsed array is null or parsing throws; otherwise the values joined by
     * commas.
     */
    public static String formatSegments(final String segments) {
        String segs = "";
        try {
            JSONArray jsonArray = KruxJson.parseSegments(new JSONObject(segments));
            if (jsonArray == null) {
                return segs;
            }
            // Strip the enclosing brackets and the quotes of the JSON array
            segs = jsonArray.toString();
            int len = jsonArray.toString().length();
            if (len >= 2) {
                segs = segs.substring(1, len - 1);
            }
            // For ["abc","def"] the stripped text is "abc","def" and removing quotes gives
            // abc,def; quotes inside values are removed too.
            segs = segs.replace("\"", "");
        } catch (JSONException e) {
            Log.e("k", "Error in formatting Krux segment JSON: " + e);
            KruxLogger.sendLog("Error in formatting Krux segment JSON: " + e);
        } catch (Exception e) {
            Log.e("k", "Error in formatting segments: " + e);
            KruxLogger.sendLog("Error in formatting segments: " + e);
        }
        return segs;
    }
}
