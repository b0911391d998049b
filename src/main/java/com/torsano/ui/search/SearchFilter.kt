/*
 * Parcelable search filter state whose defaults are relevance sorting, all content types, all
 * dates and descending order.
 */
package com.torsano.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFilter(
  val sortOrder: SortOrder = SortOrder.RELEVANCE,
  val contentType: ContentType = ContentType.All,
  val datePosted: DateRange = DateRange.ALL,
  val searchOrder: SearchOrder = SearchOrder.DESCENDING
) : Parcelable
