/*
 * OkHttp event listener that logs call and connection failures at error level, under the tag held
 * in ApiRequestClient.logger, and then defers to the base listener.
 */
package app.network4;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

public final class OkHttpFailureLogger extends EventListener {

    public final ApiRequestClient client;

    public OkHttpFailureLogger(ApiRequestClient client) {
        this.client = client;
    }

    @Override
    public final void callFailed(Call call, IOException ioe) {
        // A null exception gives just "callFailed "; otherwise the exception's class and message
        // are appended after that prefix.
        String message = ioe == null ? "callFailed " : "callFailed " + ioe;
        Log.e(ApiRequestClient.logger.b, "okhttp " + message);
        super.callFailed(call, ioe);
    }

    @Override
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                                    Protocol protocol, IOException ioe) {
        String message = ioe == null ? "connectFailed " : "connectFailed " + ioe;
        Log.e(ApiRequestClient.logger.b, "okhttp " + message);
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }
}
