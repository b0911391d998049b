/*
 * Shows or hides the playcard view. It does nothing when either the binding or playcardView is
 * null.
 */
package com.torsano.ui.pager.pages

import android.view.View
import app.pager.flow.PlaycardFragment

internal class PlaycardVisibility(private val pageFragment: PlaycardFragment) {
    suspend operator fun invoke(nextVisible: Boolean) {
        pageFragment.binding
            ?.playcardView
            ?.visibility = if (nextVisible) View.VISIBLE else View.GONE
    }
}
