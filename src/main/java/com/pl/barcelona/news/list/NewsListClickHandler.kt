/*
 * Routes news list UI events to its fragment: tapping a numbered article item opens that article,
 * and swipe-to-refresh pushes a secondary action to the fragment's relay.
 */
package com.pl.barcelona.news.list

import android.view.View
import app.news.items.NumberedArticleItem
import com.pl.barcelona.core.common.DefaultAction
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

class NewsListClickHandler(private val fragment: NewsListFragment) : OnRefreshListener, OnItemClickListener {

    override fun onItemClick(item: Item<*>, view: View) {
        if (item is NumberedArticleItem) fragment.openArticle(item.article)
    }

    override fun onRefresh() {
        fragment.actionRelay.accept(DefaultAction.SECONDARY)
    }
}
