/*
 * Holds a process-wide manager with a fixed-size worker pool and a shared config, and fills URL
 * templates from that config. The static block builds the pool and sets a new KruxConfig.
 * formatUrl turns encoded braces into literal ones, substitutes each config field for its
 * placeholder, then encodes any braces that remain.
 */
package app.utils;

import android.net.Uri;
import android.util.Log;

import app.lorrevo.KruxLogger;
import app.lorrevo.UrlPlaceholders;

import krux.config.KruxConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

public final class KruxRequestManager {
    public static ConsentListener lifecycleObserver;
    public static final KruxRequestManager instance;
    public static KruxConfig config;
    public CountingThreadPoolExecutor executor;

    static {
        KruxRequestManager manager = new KruxRequestManager();
        // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
        // CORE_COUNT threads and extra tasks wait in the queue.
        CountingThreadPoolExecutor pool = new CountingThreadPoolExecutor(CountingThreadPoolExecutor.CORE_COUNT, CountingThreadPoolExecutor.CORE_COUNT, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.activeCount = new AtomicInteger(0);
        manager.executor = pool;
        instance = manager;
        config = new KruxConfig();
    }

    /**
     * Returns the instance built in the static block; the inner block locks the same class monitor
     * the method already holds.
     */
    public static synchronized KruxRequestManager getInstance() {
        KruxRequestManager manager;
        synchronized (KruxRequestManager.class) {
            manager = KruxRequestManager.instance;
        }
        return manager;
    }

    public static String formatUrl(String urlStr) {
        String str = "";
        
        try {
            str = urlStr.replaceAll("\\%7B", "\\{").replaceAll("\\%7D", "\\}");
            // replaceAll treats each placeholder as a regex; values are quoted so $ or \ stay literal.
            // Only the site token is URI-encoded.
            str = str.replaceAll(UrlPlaceholders.siteToken, quoteValue(Uri.encode(KruxRequestManager.config.site)));
            str = str.replaceAll(UrlPlaceholders.emptyToken, quoteValue(KruxRequestManager.config.pixel));
            str = str.replaceAll(UrlPlaceholders.secondEmptyToken, quoteValue(KruxRequestManager.config.publisherUuid));
            str = str.replaceAll(UrlPlaceholders.eventToken, quoteValue(KruxRequestManager.config.event));
            str = str.replaceAll(UrlPlaceholders.adidToken, quoteValue(KruxRequestManager.config.segment));
            str = str.replaceAll(UrlPlaceholders.transactionToken, quoteValue(KruxRequestManager.config.transaction));
        } catch (Exception e) {
            Log.e("e", "Exception in creating request URL: " + e);
            KruxLogger.sendLog("Error creating request URL " + urlStr + " : " + e.toString());
        }
        // Also reached after an exception, so a failure returns the partly replaced string; a null
        // urlStr fails at the first replace and yields an empty result.
        return str.replaceAll("\\{", "%7B").replaceAll("\\}", "%7D");
    }

    /**
     * Null config fields become empty strings, so their placeholder is removed instead of
     * throwing.
     */
    private static String quoteValue(String value) {
        return value == null ? "" : Matcher.quoteReplacement(value);
    }
}
