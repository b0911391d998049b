package com.pl.barcelona.news

import com.drametor.entities.content.news.ArticleItem

/**
 * Told when an article is tapped; articles is the list it was tapped in, when there is one.
 */
interface ArticleClickListener {
    fun onArticleClicked(article: ArticleItem, articles: List<ArticleItem>?)
}
