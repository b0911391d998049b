/*
 * Three download kinds: unknown, prefetch and full, used to tag update tasks.
 */
package com.kaltura.tvplayer;

public enum DownloadType {
    UNKNOWN,
    PREFETCH,
    FULL
}
