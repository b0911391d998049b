/*
 * Wraps an Android Context in a holder that exposes it unchanged.
 */
package app.di2

import android.content.Context

class AppContextHolder(
    val context: Context
) {
    companion object
}
