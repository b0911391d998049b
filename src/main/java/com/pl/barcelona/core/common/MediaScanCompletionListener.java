package com.pl.barcelona.core.common;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * No-op callback; the path and uri it receives are ignored.
 */
public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(
            String path,
            Uri uri
    ) {
        // Nothing to do once the scan completes.
    }
}
