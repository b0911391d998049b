package app.utils;

import android.net.Uri;
import android.util.Log;

import app.lorrevo.KruxLogger;
import app.lorrevo.UrlPlaceholders;

import krux.config.KruxConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton holding a shared executor and the config used to fill URL placeholders.
 */
public final class KruxRequestManager {
    public static ConsentListener lifecycleObserver;
    public static final KruxRequestManager instance;
    public static KruxConfig config;
    public CountingThreadPoolExecutor executor;

    static {
        KruxRequestManager manager = new KruxRequestManager();
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait instead
        // of being rejected.
        CountingThreadPoolExecutor pool = new CountingThreadPoolExecutor(CountingThreadPoolExecutor.CORE_COUNT, CountingThreadPoolExecutor.CORE_COUNT, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.activeCount = new AtomicInteger(0);
        manager.executor = pool;
        instance = manager;
        config = new KruxConfig();
    }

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
            // Encoded braces are decoded first so braces written either way are treated alike; any
            // left are re-encoded on return.
            str = urlStr.replaceAll("\\%7B", "\\{").replaceAll("\\%7D", "\\}");
            // replaceAll treats each placeholder as a regex and $ or \ in a value as group syntax.
            // Only the site token is URI-encoded.
            str = str.replaceAll(UrlPlaceholders.siteToken, Uri.encode(KruxRequestManager.config.site));
            str = str.replaceAll(UrlPlaceholders.emptyToken, KruxRequestManager.config.pixel);
            str = str.replaceAll(UrlPlaceholders.secondEmptyToken, KruxRequestManager.config.publisherUuid);
            str = str.replaceAll(UrlPlaceholders.eventToken, KruxRequestManager.config.event);
            str = str.replaceAll(UrlPlaceholders.adidToken, KruxRequestManager.config.segment);
            str = str.replaceAll(UrlPlaceholders.transactionToken, KruxRequestManager.config.transaction);
        } catch (Exception e) {
            Log.e("e", "Exception in creating request URL: " + e);
            KruxLogger.sendLog("Error creating request URL " + urlStr + " : " + e.toString());
        }
        return str.replaceAll("\\{", "%7B").replaceAll("\\}", "%7D");
    }
}
