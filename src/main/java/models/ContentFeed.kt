package models

import api.response.BaseEntity

/**
 * The content of one carousel, as the content endpoint gives it: its videos and articles, in
 * order. Empty when the carousel could not be loaded.
 */
data class ContentFeed(val items: List<BaseEntity>)
