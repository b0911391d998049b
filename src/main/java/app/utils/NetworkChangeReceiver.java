/*
 * Broadcast receiver that, on each connectivity broadcast, recomputes whether the device is online
 * and passes the result to each registered KruxController's onNetworkChanged. The static
 * isConnected check is also used directly by the controller. The copy-on-write list lets listeners
 * be added while a broadcast is iterating it.
 */
package app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkChangeReceiver extends BroadcastReceiver{
    public final CopyOnWriteArrayList<KruxController> listeners = new CopyOnWriteArrayList<>();
    public boolean connected = false;

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            connected = isConnected(context);
            for (KruxController listener : listeners) {
                listener.onNetworkChanged(connected);
            }
            KruxController.getInstance();
        } catch (Exception e) {
            Log.e("l", "Could not process network event {}", e);
        }
    }

    /** Whether the device has a connected network now. */
    public static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network (null) counts as disconnected.
        return network != null && network.isConnected();
    }
}
