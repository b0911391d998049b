package com.pl.barcelona.core.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.adobe.marketing.mobile.Identity

// Adds the visitor identifiers to the URL before opening it.
fun Context.startUrlIntent(url: String, block: Intent.() -> Unit = {}) {
    // The activity starts only once the callback delivers the amended URL; block can adjust the
    // intent first.
    Identity.appendVisitorInfoForURL(url) { urlWithVisitorInfo ->
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorInfo)).apply(block))
    }
}
