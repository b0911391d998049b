/*
 * Parcelable StoryScope built from an optional search input, an optional stories flag and a
 * collection id.
 */
package com.torsano.data

import android.os.Parcelable
import com.torsano.ui.search.SearchInput
import kotlinx.parcelize.Parcelize
import app.ads2.StoryScope

@Parcelize
data class SearchScope(
    val searchInput: SearchInput?,
    val isForStories: Boolean? = null,
    val collectionId: String = "",
) : StoryScope(), Parcelable
