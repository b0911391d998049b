package app.utils;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.X_2;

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
    public static X_2 lifecycleComponent;
    public static final KruxRequestManager instance;
    public static KruxConfig config;
    public CountingThreadPoolExecutor executor;

    static {
        KruxRequestManager manager = new KruxRequestManager();
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait instead
        // of being rejected.
        CountingThreadPoolExecutor pool = new CountingThreadPoolExecutor(CountingThreadPoolExecutor.CORE_COUNT, CountingThreadPoolExecutor.CORE_COUNT, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.counter = new AtomicInteger(0);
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

    public static String buildRequestUrl(String urlStr) {
        String str = "";
        
        try {
            // Encoded braces are decoded first so braces written either way are treated alike; any
            // left are re-encoded on return.
            str = urlStr.replaceAll("\\%7B", "\\{").replaceAll("\\%7D", "\\}");
            // replaceAll treats each placeholder as a regex and $ or \ in a value as group syntax.
            // Only the site token is URI-encoded.
            str = str.replaceAll(UrlPlaceholders.SITE_TOKEN, Uri.encode(KruxRequestManager.config.siteToken));
            str = str.replaceAll(UrlPlaceholders.PIXEL_TOKEN, KruxRequestManager.config.pixelToken);
            str = str.replaceAll(UrlPlaceholders.DATA_TOKEN, KruxRequestManager.config.dataToken);
            str = str.replaceAll(UrlPlaceholders.EVENT_TOKEN, KruxRequestManager.config.eventToken);
            str = str.replaceAll(UrlPlaceholders.KUID_TOKEN, KruxRequestManager.config.kuidToken);
            str = str.replaceAll(UrlPlaceholders.TRANSACTION_TOKEN, KruxRequestManager.config.transactionToken);
        } catch (Exception e) {
            Log.e("e", "Exception in creating request URL: " + e);
            KruxLogger.sendLog("Error creating request URL " + urlStr + " : " + e.toString());
        }
        return str.replaceAll("\\{", "%7B").replaceAll("\\}", "%7D");
    }
}
