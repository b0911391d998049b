/*
 * Sends OkHttp requests asynchronously through the Firebase Performance wrapper and returns the
 * request's tag. Responses go to a ResponseCallback built from this client, the caller's callback,
 * the retry count and the request. If building or enqueuing the call throws, the error is printed,
 * wrapped in an ErrorInfo, reported when a dispatcher is present, and null is returned.
 */
package app.network4;

import app.callbacks.ResponseCallback;
import app.dispatch.TaskDispatcher;
import app.errors.ErrorInfo;
import app.requests.RequestListener;
import facebook.EmptyConsumer;

import androidx.work.i_2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.internal.bind.m_2;
import com.kaltura.playkit.plugins.kava.KavaEvents;
import com.brivolix.amg_playkit.analytics.AMGAnalyticsPlugin;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ApiRequestClient implements RequestClient {
    public static final com.kaltura.netkit.utils.b_2 logger = new com.kaltura.netkit.utils.b_2();
    public static final MediaType jsonType = MediaType.parse("application/json");
    public static ApiRequestClient instance;
    public OkHttpClient httpClient;
    public EmptyConsumer analytics;
    public i_2 workManager;

    /**
     * httpClient must be set before calling; if it is null, the resulting exception is caught and
     * takes the error path, returning null.
     */
    public final String sendRequest(Request request, m_2 callback, int retryCount) {
        try {
            Call call = httpClient.newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, new ResponseCallback(this, callback, retryCount, request));
            return (String) call.request().tag();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.message = e.getClass().getName() + ": " + e.getMessage();
            // Report the failure to the analytics plugin registered with the request, if any
            TaskDispatcher handler = ((RequestListener) callback.e).taskDispatcher;
            if (handler != null) {
                KavaEvents kavaEvents = (KavaEvents) handler.payload;
                AMGAnalyticsPlugin.o((AMGAnalyticsPlugin) handler.owner, kavaEvents, errorInfo);
            }
            return null;
        }
    }
}
