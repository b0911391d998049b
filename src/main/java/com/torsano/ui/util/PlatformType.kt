package com.torsano.ui.util

/** The kind of device the app runs on; value names it to the API (ClientPlatform header, user agent). */
enum class PlatformType(val value: String) {
    Android("android"),
    AndroidTv("androidtv"),
    FireTv("firetv"),
}
