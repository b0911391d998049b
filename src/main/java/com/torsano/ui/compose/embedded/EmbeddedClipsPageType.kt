/*
 * Parcelable sealed set of embedded clips page kinds: one shared Following instance, and ForYou
 * and FollowableCategories, each carrying a boolean.
 */
package com.torsano.ui.compose.embedded

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EmbeddedClipsPageType : Parcelable {
    @Parcelize
    object Following : EmbeddedClipsPageType()

    @Parcelize
    data class ForYou(
        val isInsideSwitcher: Boolean = false
    ) : EmbeddedClipsPageType()

    @Parcelize
    data class FollowableCategories(
        val isForYou: Boolean
    ) : EmbeddedClipsPageType()
}
