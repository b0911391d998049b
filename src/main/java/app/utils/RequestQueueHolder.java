package app.utils;

import android.content.Context;
import android.content.Intent;

import com.tornerix.androidsdk.aggregator.EventPublisherService;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request URLs that could not be sent yet (offline, no consent or no config). maxSize bounds the
 * queued characters: the oldest URLs are dropped to make room. flush hands each URL to the
 * publisher service.
 */
public final class RequestQueueHolder {
    private static RequestQueueHolder instance;
    public AtomicInteger maxSize = new AtomicInteger(1024 * 1024);
    public AtomicInteger count = new AtomicInteger(0);
    public final LinkedBlockingDeque<String> queue = new LinkedBlockingDeque<>();

    public static synchronized RequestQueueHolder getInstance() {
        if (instance == null) {
            instance = new RequestQueueHolder();
        }
        return instance;
    }

    public synchronized void enqueue(String url) {
        if (url == null || url.length() > maxSize.get()) {
            return;
        }
        if (queue.isEmpty()) {
            count.set(0);
        }
        while (count.get() + url.length() > maxSize.get() && !queue.isEmpty()) {
            count.addAndGet(-queue.pollFirst().length());
        }
        queue.addLast(url);
        count.addAndGet(url.length());
    }

    public void flush() {
        Context context = KruxController.getInstance().context;
        String url;
        while ((url = poll()) != null) {
            Intent intent = new Intent(context, EventPublisherService.class);
            intent.putExtra("request_url", url);
            context.startService(intent);
        }
    }

    private synchronized String poll() {
        String url = queue.pollFirst();
        if (url != null) {
            count.addAndGet(-url.length());
        }
        return url;
    }
}
