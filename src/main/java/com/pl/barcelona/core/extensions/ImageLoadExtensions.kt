package com.pl.barcelona.core.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads [url] with Glide, showing [placeholder] while it loads and when it fails; a null url shows
 * the placeholder alone. [requestOptions], when given, apply on top.
 */
fun ImageView.loadImageWithDefaults(
    url: String?,
    placeholder: Int = 2131230909,
    requestOptions: RequestOptions? = null
) {
    val request = Glide.with(this).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder)
    (if (requestOptions != null) request.apply(requestOptions) else request).into(this)
}
