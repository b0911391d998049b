/*
 * Runs as an IntentService, so intents are handled one at a time on its worker thread.
 * onHandleIntent opens a connection to the given url, waits for the response code, and logs a
 * warning on an error status or an I/O failure; nothing is retried.
 */
package com.tornerix.androidsdk.aggregator;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Publishes one event: it requests the event's url (the "request_url" extra) off the main thread.
 */
public class EventPublisherService extends IntentService {

    public EventPublisherService() {
        super("EventPublisherService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing extra ends the work silently.
        String url = intent != null ? intent.getStringExtra("request_url") : null;
        if (url == null) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and for reading.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // Only statuses of 400 or more are logged.
            if (code >= 400) {
                Log.w("EventPublisherService", "Event not published (" + code + "): " + url);
            }
        } catch (IOException e) {
            // A malformed url raises MalformedURLException, an IOException, so it is logged here
            // too.
            Log.w("EventPublisherService", "Event not published: " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
