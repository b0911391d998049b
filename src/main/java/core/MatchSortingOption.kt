package core

/** The name the sort mapper gives [api.response.MatchSorting]. */
typealias MatchSortingOption = api.response.MatchSorting
