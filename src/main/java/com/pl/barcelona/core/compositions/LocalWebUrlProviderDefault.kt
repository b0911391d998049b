/*
 * Function object typed to return a WebUrlProvider that instead always throws
 * IllegalStateException with a missing-provider message.
 */
package com.pl.barcelona.core.compositions

import com.pl.barcelona.data.common.WebUrlProvider

/** Implementation detail of [LocalWebUrlProvider]. */
private object LocalWebUrlProviderDefault : () -> WebUrlProvider {
    override fun invoke(): WebUrlProvider =
        error("No WebUrlProvider provided")
}
