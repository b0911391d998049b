/*
 * Holds a placement's title and code, serializable by kotlinx and parcelable on Android; both
 * default to empty strings.
 */
package com.torsano.remote.dtos

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class PlacementDto(
    val title: String = "",
    val code: String = ""
) : Parcelable
