/*
 * Turns a match sort choice into the lowercase query token "asc" or "desc" through the shared
 * Mapper contract, so callers only ever pass one of these two strings.
 */
package com.pl.barcelona.data.common

import api.response.Mapper
import api.response.MatchSorting
import core.MatchSortingOption

class SortOrderMapper : Mapper<MatchSorting, String>() {

    override fun mapFrom(from: MatchSorting): String = when (from) {
        MatchSortingOption.Ascending -> SORT_TYPE_ASC
        MatchSortingOption.Descending -> SORT_TYPE_DESC
    }

    companion object {
        private const val SORT_TYPE_ASC = "asc"
        private const val SORT_TYPE_DESC = "desc"
    }
}
