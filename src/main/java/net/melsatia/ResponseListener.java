/*
 * Callback given a finished request's connection, response string and header map.
 */
package net.melsatia;

import java.net.HttpURLConnection;
import java.util.Map;

public interface ResponseListener {
    void onResponse(HttpURLConnection connection, String response, Map headers);
}
