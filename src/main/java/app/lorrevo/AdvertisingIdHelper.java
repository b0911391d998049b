package app.lorrevo;

import android.util.Log;

import app.utils.KruxController;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the device's advertising id info for the analytics controller; info keeps the last answer.
 */
public final class AdvertisingIdHelper {
    private final KruxController controller;
    public AdvertisingIdClient.Info info;

    public AdvertisingIdHelper(KruxController controller) {
        this.controller = controller;
    }

    /**
     * Null when the id cannot be read (no Play services, for one).
     */
    public AdvertisingIdClient.Info fetch() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(controller.context);
        } catch (Exception e) {
            Log.w("k", "Advertising id not available: " + e);
            return null;
        }
    }
}
