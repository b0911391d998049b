/*
 * Checked exception that carries only a message; built when a download fails.
 */
package com.kaltura.tvplayer;

public class AssetDownloadException extends Exception {
    public AssetDownloadException(String message) {
        super(message);
    }
}
