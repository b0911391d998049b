/*
 * Shows a heading and a list of article rows in one RecyclerView item, rebuilding the
 * ArticlesListView's children in place on each bind. Children are matched to articles by position:
 * a child of the right kind is reused and rebound, and one of the wrong kind is replaced. Missing
 * children are appended and surplus ones removed, so once data is set there is one child per
 * article. Featured articles use an inflated layout filled here, while the others use an
 * ArticleView bound by ArticleView.bindArticle. A click on any row goes to newsActions with the
 * article and the full list.
 */
package app.news.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import accents.getAccentResource
import ui.ViewUtils
import app.time.TimeUtils
import app.ui.adapter.AdapterItem
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadContentItemImage
import com.pl.barcelona.news.views.ArticleView
import com.pl.barcelona.news.views.ArticlesListView
import com.pl.barcelona.teams.players.info.news.PlayerNewsFragment
import com.drametor.entities.content.news.ArticleItem

public class NewsArticlesItem : AdapterItem() {

  /**
   * Receives onArticleClicked. Its value is read once per bind, so a change takes effect on the
   * next bind.
   */
  @JvmField
  public var newsActions: PlayerNewsFragment? = null

  /** The heading shown above the articles. */
  public var title: String? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_articles, parent, false)
    return object : RecyclerView.ViewHolder(view) {}
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The superclass shows the loading or error view from the item's state before the content is
    // filled.
    super.onBindViewHolder(holder, position)
    holder.itemView.findViewById<TextView>(R.id.articles_title)?.text = title
    // Without data the heading is still set, and any children from an earlier bind stay as they
    // were.
    if (data == null) return
    holder.itemView.findViewById<ArticlesListView>(R.id.newsList)?.run {
      val articles = data as List<ArticleItem>
      val clickListener = newsActions
      val inflater = LayoutInflater.from(context)
      articles.forEachIndexed { index, item ->
        @Suppress("NAME_SHADOWING")
        val item = item as ArticleItem
        // Reuse an existing child view where it was made for the same kind of article, otherwise
        // create one.
        val reusable = index < childCount && (getChildAt(index) is ArticleView) != item.isFeatured()
        // Example: a featured article at index 0 with an ArticleView there is not reusable, so a
        // featured layout is inflated and swapped in at index 0.
        val neatlyReusedOrInflatedView = if (reusable) {
          getChildAt(index)
        } else {
          if (item.isFeatured()) {
            inflater.inflate(R.layout.view_articles_item_featured, this, false)
          } else {
            ArticleView(context)
          }
        }
        if (!reusable) {
          // A new view takes the place of a child of the other kind, or is appended at
          // index == childCount, so child order stays aligned with the article list.
          if (index < childCount) removeViewAt(index)
          addView(neatlyReusedOrInflatedView, index)
        }

        val articleView = neatlyReusedOrInflatedView.also {
          if (item.isFeatured()) {
            it.findViewById<TextView>(R.id.text_featured)?.text = item.subtitle.run {
              // Falls back to the title when the subtitle is null, empty or only whitespace.
              if (isNullOrBlank().not()) this else item.title
            }
            it.findViewById<TextView>(R.id.textTimestamp)?.text = TimeUtils.formatRelativeTime(it.context, item.publishFrom)
            it.findViewById<ImageView>(R.id.image_featured)?.loadContentItemImage(item, R.drawable.team_badge_placeholder)

            // Takes the accent of the first tag whose label maps to one. It is null when there are
            // no tags or none maps.
            val accentResId = item.tags?.map { it.label.getAccentResource() }?.filterNotNull()?.firstOrNull()

            if (accentResId != null) {
              it.findViewById<ImageView>(R.id.image_accent)?.setImageResource(accentResId)
            } else {
              it.findViewById<View>(R.id.image_accent_container)?.let { accent -> ViewUtils.hide(accent) }
            }
          } else {
            ArticleView.bindArticle(it as ArticleView, item, articles, 2)
          }
        }

        articleView.setOnClickListener { clickListener?.onArticleClicked(item, articles) }
      }
      // Example: five children from an earlier bind and three articles now remove the children at
      // indices 3 and 4.
      if (childCount > articles.size) removeViews(articles.size, childCount - articles.size)
    }
  }
}
