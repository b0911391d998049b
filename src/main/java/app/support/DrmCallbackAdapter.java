/*
 * Forwards DRM provisioning and key requests unchanged to callbackDelegate, returning its response
 * bytes and letting its MediaDrmCallbackException propagate. callbackDelegate is a public field
 * that must be set before either request arrives.
 */
package app.support;

import app.billing.task.OpenTicketUrl;

import storyteller.compat.Logger2;

import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import java.util.UUID;

public final class DrmCallbackAdapter implements drm.BiosScreenState {
    public static final Logger2 logger = new Logger2("DrmCallback");

    public OpenTicketUrl callbackDelegate;

    @Override
    public final byte[] executeProvisionRequest(UUID uuid, drm.CalendarState request) throws MediaDrmCallbackException {
        return this.callbackDelegate.executeProvisionRequest(uuid, request);
    }

    @Override
    public final byte[] executeKeyRequest(UUID uuid, drm.MyRating request) throws MediaDrmCallbackException {
        return this.callbackDelegate.executeKeyRequest(uuid, request);

    }
}
