/*
 * Reacts to download state changes by logging them and scheduling DownloadUpdateTask runs on the
 * helper's handler. Each change first runs the prefetch config check with a name taken from the
 * download's request, then branches on the numeric state. Completed and failed downloads, and
 * stops for the prefetch-done reason, post an update at once. A downloading event posts one after
 * five seconds and may post a dispatch runnable once. Queued, removing and restarting only log.
 * The remaining callbacks are empty or only log.
 */
package com.kaltura.tvplayer.offline.exo;

import O8.d_2;
import O8.g;
import O8.i_2;

import com.kaltura.tvplayer.AssetDownloadException;
import com.kaltura.tvplayer.DownloadType;

import download.OfflineDownloadManager;

import app.dispatch2.DispatchRunnable;

import tasks.DownloadUpdateTask;

import m9.u_2;

public final class DownloadStateListener implements g {

    public final OfflineDownloadManager downloadHelper;

    public DownloadStateListener(OfflineDownloadManager downloadHelper){
        this.downloadHelper = downloadHelper;
    }

    @Override
    public final void c(boolean paused) {
        OfflineDownloadManager.LOG.debug("onDownloadsPausedChanged: "+paused);
    }

    @Override
    public final void b() {

    }

    @Override
    public final void g() {

    }

    @Override
    public final void a(d_2 download, Exception e2) {
        // The download's id is the key handed to every update task posted below.
        String key = download.a.d;

        OfflineDownloadManager.checkPrefetchConfig(downloadHelper, u_2.o(download.a.j));

        // type stays FULL throughout this method, so every update task posted here, and the
        // failure message, carries FULL.
        DownloadType type = DownloadType.FULL;

        switch (download.b) {

            case 0: // STATE_QUEUED - key
                OfflineDownloadManager.LOG.debug("STATE_QUEUED: " + key);
                break;

            case 1: // STATE_STOPPED - key
                OfflineDownloadManager.LOG.debug("STATE_STOPPED: " + key);
                int reason = download.f;
                if (StopReason.fromExoReason(reason) == StopReason.pause) {
                } else if (StopReason.fromExoReason(reason) == StopReason.prefetchDone) {
                    // A stop for the prefetch-done reason is handled like completion: an update is
                    // posted with no delay.
                    downloadHelper.handler.postDelayed(new DownloadUpdateTask(downloadHelper, key,
                            type), 0);
                }
                break;

            case 2: // STATE_DOWNLOADING - key, download
                OfflineDownloadManager.LOG.debug("STATE_DOWNLOADING: " + key);

                // The dispatch runnable is created only while the helper's field is null, so later
                // downloading events reuse it and do not post it again. If listenerHandler is
                // null, the runnable is stored but not posted here.
                if (downloadHelper.downloadListener == null) {
                    downloadHelper.downloadListener = new DispatchRunnable(downloadHelper, 6);
                    if (downloadHelper.listenerHandler != null) {
                        downloadHelper.listenerHandler.post(downloadHelper.downloadListener);
                    }
                }

                if (type != DownloadType.PREFETCH) {
                    // Each downloading event schedules another update 5000 ms later, so progress
                    // is refreshed while events keep arriving.
                    downloadHelper.handler.postDelayed(new DownloadUpdateTask(downloadHelper, key, type), 5000);
                }
                break;
            case 3: // STATE_COMPLETED - key
                OfflineDownloadManager.LOG.debug("STATE_COMPLETED: " + key);
                downloadHelper.handler.postDelayed(new DownloadUpdateTask(downloadHelper, key, type), 0);
                break;

            case 4: // STATE_FAILED - key, error
                OfflineDownloadManager.LOG.debug("STATE_FAILED: " + key);

                // With no exception the message falls back to a fixed text, e.g. a null e2 gives
                // "DownloadType: FULL Error: Failed for unknown reason".
                String errorMsg = "Failed for unknown reason";
                if (e2 != null) {
                    errorMsg = e2.getMessage();
                }
                // The exception is built only for its message, which is logged; it is not thrown
                // or passed on.
                AssetDownloadException assetDownloadException = new AssetDownloadException("DownloadType: " + type.name() + " Error: " + errorMsg);
                OfflineDownloadManager.LOG.debug(assetDownloadException.getMessage());
                // The failed download still gets an immediate update task, just as a completed one
                // does.
                downloadHelper.handler.postDelayed(new DownloadUpdateTask(downloadHelper, key, type), 0);
                break;

            case 5: //remove
                OfflineDownloadManager.LOG.debug("STATE_REMOVING: " + key);
                break;
            case 7: // STATE_RESTARTING - key
                OfflineDownloadManager.LOG.debug("STATE_RESTARTING: " + key);
                break;
        }
    }

    @Override
    public final void e(i_2 downloadManager) {

    }

    @Override
    public final void d(i_2 downloadManager, boolean isWaitingForRequirements) {

    }

    @Override
    public final void f(d_2 download) {
        // Runs the same prefetch config check as a state change, using the name derived from the
        // download request.
        String configName = u_2.o(download.a.j);
        OfflineDownloadManager.checkPrefetchConfig(downloadHelper, configName);

        DownloadType type = DownloadType.UNKNOWN;

        String key = download.a.d;
    }
}
