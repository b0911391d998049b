package com.pl.barcelona.news.details

import app.news.NewsArticleEntity as ArticleScreenData

/**
 * UI model containing all the information required to display the news screen.
 */
data class NewsScreenData(
    val article: ArticleScreenData,
    val userUuid: String,
    val accessToken: String,
    val idToken: String
)
