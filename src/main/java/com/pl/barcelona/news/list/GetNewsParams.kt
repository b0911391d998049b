package com.pl.barcelona.news.list

/**
 * The location tag of the articles featured at the top of the home screen.
 */
const val HOME_HEADER = "home-header"

/**
 * One request of NewsArticlesUseCase.run: a 1-based page, optionally limited to a location tag.
 */
data class GetNewsParams(val pageNumber: Int = 1, val location: String? = null)
