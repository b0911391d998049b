package com.pl.barcelona.news.details

import app.news.NewsArticleEntity

/**
 * UI model containing all the information required to display the news screen.
 */
data class NewsScreenData(
    val article: NewsArticleEntity,
    val userUuid: String,
    val accessToken: String,
    val idToken: String
)
