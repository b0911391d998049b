/*
 * Wraps one DRM session manager, built in the constructor, and delegates crypto-type queries,
 * session acquisition, prepare and release to it, returning 0 or null when the field is null.
 * setPlayer stores the playback looper and event dispatcher that acquireSession hands to the
 * manager, so setPlayer must run first. As a session event listener, every callback only logs,
 * except the error callback. That callback builds a recoverable DRM_ERROR from the cause and
 * passes it, with the ERROR event type, to the player engine taken from playerProvider.
 */
package app.support;

import app.playback2.ShouldRequestAdForPageUseCase;

import android.os.Looper;

import com.kaltura.android.exoplayer2.z_2;
import com.kaltura.playkit.PKError;
import com.kaltura.playkit.PlayerEvent;
import com.kaltura.playkit.player.PKPlayerErrorType;

import java.util.HashMap;
import java.util.UUID;

import storyteller.compat.Logger2;

public final class DeferredDrmSessionManager implements drm.LiveMatchTakeOverNamWidget, drm.DrmSessionEventListener {

    public static final Logger2 logger = new Logger2("DeferredDrmSessionManager");

    public final player.LoadAdsCoroutine playerProvider;

    /**
     * Set by setPlayer; null until then, and passed on in acquireSession.
     */
    public dispatch.LoadAdsCoroutine eventDispatcher;

    public com.kaltura.android.exoplayer2.drm.b_2 exoDrmSessionManager;

    public DeferredDrmSessionManager(DrmCallbackAdapter callbackAdapter, player.LoadAdsCoroutine playerProvider) {
        this.playerProvider = playerProvider;
        // Fixed at false, so the debug line always logs false.
        boolean forceWidevineL3Playback = false;

        logger.debug("getDRMSessionManager forceWidevineL3Playback = " + forceWidevineL3Playback);

        HashMap<String, String> keyRequestProperties = new HashMap<>();
        UUID uuid = com.kaltura.android.exoplayer2.d_2.a;
        mediadrm.MediaDrmProvider mediaDrmProvider = com.kaltura.android.exoplayer2.drm.f_2.d;
        loading.CalendarViewModel loadErrorHandlingPolicy = new loading.CalendarViewModel();
        int[] useDrmSessionsForClearContentTrackTypes = new int[0];
        UUID drmSchemeUuid = player.BiosScreenState.drmSchemeUuid;

        exoDrmSessionManager = new com.kaltura.android.exoplayer2.drm.b_2(drmSchemeUuid, mediaDrmProvider, callbackAdapter, keyRequestProperties, true, useDrmSessionsForClearContentTrackTypes, true, loadErrorHandlingPolicy);
    }

    @Override
    public final int getCryptoType(z_2 format) {
        // The field is public and mutable, so each call checks for null; without a manager the
        // crypto type is 0.
        if (exoDrmSessionManager != null) {
            return exoDrmSessionManager.a(format);
        } else {
            return 0;
        }
    }

    @Override
    public final drm.OpenTicketUrl acquireSession(drm.BracketData drmInitData, z_2 format) {
        if (exoDrmSessionManager == null) {
            return null;
        }
        // Hands over the looper and dispatcher from setPlayer before acquiring; both are still
        // null if setPlayer has not run.
        exoDrmSessionManager.e(looper, eventDispatcher);
        return exoDrmSessionManager.c(drmInitData, format);
    }

    @Override
    public final void setPlayer(Looper playbackLooper, dispatch.LoadAdsCoroutine eventDispatcher) {
        this.looper = playbackLooper;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, ShouldRequestAdForPageUseCase mediaPeriodId, int event) {
        logger.debug("onDrmSessionAcquired");
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, ShouldRequestAdForPageUseCase mediaPeriodId) {
        logger.debug("onDrmKeysLoaded");
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, ShouldRequestAdForPageUseCase mediaPeriodId, Exception cause) {
        logger.debug("onDrmSessionManagerError");

        // The engine is read at error time, so the one current on playerProvider receives the
        // error.
        com.kaltura.playkit.player.a_2 playerEngine = this.playerProvider.playerEngine;

        // The cause message may be null; the cause itself is kept on the error.
        errors.ArticleDetailPresenter playerError =
                new errors.ArticleDetailPresenter(PKPlayerErrorType.DRM_ERROR,
                        PKError.Severity.Recoverable, cause.getMessage(), cause);
        playerEngine.z = playerError;
        playerEngine.j0(PlayerEvent.Type.ERROR);
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, ShouldRequestAdForPageUseCase mediaPeriodId) {
        logger.debug("onDrmKeysRestored");
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, ShouldRequestAdForPageUseCase mediaPeriodId) {
        logger.debug("onDrmSessionReleased");
    }

    @Override
    public final void prepare() {
        if (exoDrmSessionManager != null) {
            exoDrmSessionManager.d();
        }
    }

    @Override
    public final void release() {
        if (exoDrmSessionManager != null) {
            exoDrmSessionManager.release();
        }
    }

    /**
     * Written only by setPlayer and read by acquireSession.
     */
    public Looper looper;

}
