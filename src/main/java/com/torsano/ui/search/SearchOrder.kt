package com.torsano.ui.search

/** Direction of the search sort. */
enum class SearchOrder {
    ASCENDING,
    DESCENDING,
}
