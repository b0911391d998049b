/*
 * Shows a list of news articles under a fixed title row: row 0 is always the title and each later
 * row is an article card. A caller supplies the list and a click listener through setArticleList,
 * which redraws every row. When a card is bound, its view shows the date, title, image and first
 * known tag of the article at position minus one. Tapping the card sends that article and the
 * whole list to the listener.
 */
package com.pl.barcelona.matchcentre.info.latest

import app.time.TimeUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadImageWithDefaults
import com.pl.barcelona.news.ArticleClickListener
import com.drametor.entities.content.news.ArticleItem
import tags.AppContainer
import ui.ViewUtils

class MatchCentreLatestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ArticleItem>? = null
    private var newsClickListener: ArticleClickListener? = null

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ARTICLE = 1
    }

    // One extra row for the title at position 0
    override fun getItemCount(): Int {
        // A null list gives zero rows, so even the title stays hidden until setArticleList runs.
        // An empty list gives one row, the title alone.
        return items?.size?.plus(1) ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_TITLE
            else -> TYPE_ARTICLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Title rows come straight from their layout, so only article rows need data bound.
        if (viewType != TYPE_TITLE) {
            bindArticleView(position, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val view: View
        return if (viewType == TYPE_TITLE) {
            view = inflater.inflate(R.layout.list_item_news_title, parent, false)
            TitleHolder(view)
        } else {
            view = inflater.inflate(R.layout.list_item_news_card, parent, false)
            ArticleHolder(view)
        }
    }

    /**
     * Replaces the list and listener together, then redraws every row rather than only the changed
     * ones.
     */
    fun setArticleList(barcelonaArticles: List<ArticleItem>, newsClickListener: ArticleClickListener?) {
        this.items = barcelonaArticles
        this.newsClickListener = newsClickListener
        notifyDataSetChanged()
    }

    inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ArticleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Row 0 is the title, so row N shows article N-1; for example, row 3 binds items[2].
     */
    private fun bindArticleView(position: Int, holder: RecyclerView.ViewHolder) {
        items?.let { articleList ->
            val article = articleList[position - 1]
            val itemView = holder.itemView
            (itemView.findViewById(R.id.cardDate) as TextView).text = TimeUtils.formatRelativeTime(itemView.context, article.publishFrom)
            (itemView.findViewById(R.id.cardTitle) as TextView).text = article.title
            val icon = itemView.findViewById(R.id.cardIcon) as ImageView
            icon.loadImageWithDefaults(article.imageUrl, R.drawable.default_news_image)
            bindTagData(itemView, article)
            // The listener captures the position at bind time and replaces any listener a recycled
            // view still holds.
            itemView.setOnClickListener { onItemClick(position, it) }
        }
    }

    private fun bindTagData(view: View, article: ArticleItem) {
        // Maps each tag label to a string resource, drops ids of -1 or below, and keeps the first
        // one left. For example, labels mapping to [-1, 7] give 7, while a null, empty or
        // all-unknown tag list gives null.
        val categoryStringId = article.tags?.let { tagsList ->
            tagsList.takeIf { it.size > 0 }?.map { it.label }
                    ?.map { AppContainer.getTagStringId(it) }
                    ?.filter { it > -1 }
                    ?.firstOrNull()
        }

        val tagTextView = view.findViewById(R.id.cardTag) as TextView
        val tagStripImageView = view.findViewById<View>(R.id.cardTagStrip)
        // Both branches set visibility because a recycled view may still show the previous
        // article's tag.
        if (categoryStringId != null) {
            val categoryName = view.context.getResources().getText(categoryStringId)
            tagTextView.text = categoryName
            ViewUtils.show(tagTextView)
            ViewUtils.show(tagStripImageView)
        } else {
            ViewUtils.hide(tagTextView)
            ViewUtils.hide(tagStripImageView)
        }
    }

    private fun onItemClick(position: Int, view: View) {
        newsClickListener?.onArticleClicked(items!![position - 1], items)
    }
}
