/*
 * Binder event that carries the deeplink Uri to navigate to.
 */
package com.pl.barcelona.nam

import android.net.Uri

internal data class NavigateToDeeplink(
    val deeplink: Uri
) : NamDataBinder()
