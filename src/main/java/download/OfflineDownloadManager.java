/*
 * Builds an offline media download manager and stores it with a background handler and a JSON
 * helper. The constructor wires everything in one pass. It starts a background thread and builds
 * an HTTP data source with cookies, redirects and 8-second timeouts. It creates a "downloads"
 * cache folder on external storage, or internal storage when that is missing, and gives the
 * download manager the cache, a database and a pool of 8 threads. It then adjusts two manager
 * settings and registers a listener built from this instance. parsePrefetchConfig is a separate
 * static helper that reads an optional prefetchConfig entry from JSON.
 */
package download;

import storyteller.compat.Base64Utils;
import storyteller.compat.Logger2;

import app.dispatch2.DispatchRunnable;

import http.HttpClientFactory;

import app.network2.DownloadManager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.c_2;
import com.google.android.exoplayer2.scheduler.Requirements;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.collections.y;

import cache.NoOpCacheEvictor;
import cache.SimpleCache;
import cookies.CookieJars;
import database.DatabaseHelper;
import datasource.HttpDataSourceFactory;
import service.BaseService;

public final class OfflineDownloadManager extends BaseService {
    public static final Logger2 LOG = new Logger2("ExoOfflineManager");
    public static OfflineDownloadManager instance;

    public final File filesDir;
    public DispatchRunnable downloadListener;

    public final c_2 gson = new c_2();

    public final DownloadManager downloadManager;

    public final Handler backgroundHandler;

    /**
     * When the JSON has no prefetchConfig key, the value stays null and the method returns without
     * passing anything to gson.
     */
    public static void parsePrefetchConfig(OfflineDownloadManager manager, String json) {
        com.google.gson.j root = y.L(json).k();
        String prefetchConfig;
        if (root.d.containsKey("prefetchConfig")) {
            prefetchConfig = root.u("prefetchConfig").o();
        } else {
            prefetchConfig = null;
        }
        if (prefetchConfig != null && manager.gson.d(ActionManager.class, prefetchConfig) != null) {
            throw new ClassCastException();
        }
    }

    public OfflineDownloadManager(Context _context) {
        super(_context);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        HandlerThread handlerThread = new HandlerThread("bgHandlerThread");
        handlerThread.start();
        this.backgroundHandler = new Handler(handlerThread.getLooper());
        // The agent is the app-derived string plus a fixed library tag, assigned to the factory
        // after it is built.
        String userAgent = Base64Utils.userAgent(appContext) + " ExoDownloadPlayerLib/2.17.1";
        HttpDataSourceFactory dataSourceFactory = new HttpDataSourceFactory(HttpClientFactory.newBuilder().cookieJar(CookieJars.DEFAULT).followRedirects(true).followSslRedirects(true).connectTimeout(8000, TimeUnit.MILLISECONDS).readTimeout(8000, TimeUnit.MILLISECONDS).build());
        dataSourceFactory.userAgent = userAgent;
        com.kaltura.tvplayer.offline.exo.b_2 listener = new com.kaltura.tvplayer.offline.exo.b_2(this);
        // getExternalFilesDir returns null when shared storage is unavailable, so downloads fall
        // back to internal app storage.
        File externalFilesDir = _context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            externalFilesDir = _context.getFilesDir();
        }
        this.filesDir = externalFilesDir;
        File file = new File(externalFilesDir, "downloads");
        DatabaseHelper databaseHelper = new DatabaseHelper(_context.getApplicationContext(), "exoplayer_internal.db", null, 1, 1);
        SimpleCache cache = new SimpleCache(file, new NoOpCacheEvictor(), databaseHelper);
        DownloadManager manager = new DownloadManager(_context, databaseHelper, cache, dataSourceFactory, Executors.newFixedThreadPool(8));
        this.downloadManager = manager;
        manager.setRequirements(new Requirements(17));
        // Each changed setting is also posted to the manager's internal handler.
        int maxParallelDownloads = manager.maxParallelDownloads;
        Handler internalHandler = manager.internalHandler;
        // A setting is written and posted only when it differs. If maxParallelDownloads is already
        // 4, pendingMessages is unchanged; if it was 3, it becomes 4 and pendingMessages goes up
        // by one.
        if (maxParallelDownloads != 4) {
            manager.maxParallelDownloads = 4;
            manager.pendingMessages = manager.pendingMessages + 1;
            internalHandler.obtainMessage(4, 4, 0).sendToTarget();
        }
        if (manager.minRetryCount != 5) {
            manager.minRetryCount = 5;
            manager.pendingMessages = manager.pendingMessages + 1;
            internalHandler.obtainMessage(5, 5, 0).sendToTarget();
        }
        // The listener is added last, after both settings have been applied.
        manager.listeners.add(listener);
    }
}
