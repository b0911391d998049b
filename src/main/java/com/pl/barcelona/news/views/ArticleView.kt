/*
 * An article row that inflates its own layout into itself, keeps the image, title and timestamp
 * views, and fills them in bind. The static bindArticle only forwards to bind.
 */
package com.pl.barcelona.news.views

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drametor.entities.content.news.ArticleItem
import com.pl.barcelona.R

/**
 * One article row: its lead photo, title and how long ago it was published.
 */
class ArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val image: ImageView
    private val title: TextView
    private val timestamp: TextView

    init {
        orientation = HORIZONTAL
        // The inflation must attach to this before the lookups below, since the three views exist
        // only after it.
        LayoutInflater.from(context).inflate(R.layout.view_article, this, true)
        image = findViewById(R.id.article_image)
        title = findViewById(R.id.article_title)
        timestamp = findViewById(R.id.article_timestamp)
    }

    /** Sets the thumbnail's width, in dp. */
    fun setThumbnailWidth(widthDp: Float) {
        // applyDimension scales dp by display density: 100 dp at density 2.75 gives 275.0, and
        // toInt drops any fraction.
        image.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, resources.displayMetrics).toInt()
        // Editing the existing layout params in place does not trigger a remeasure, so a layout
        // pass is requested.
        image.requestLayout()
    }

    fun bind(article: ArticleItem) {
        title.text = article.title
        // The text is measured from publishFrom to now, such as "3 hours ago".
        timestamp.text = DateUtils.getRelativeTimeSpanString(article.publishFrom)
        Glide.with(image).load(article.getPhotoByType(PHOTO_TYPE, PHOTO_WIDTH)).into(image)
    }

    companion object {
        private const val PHOTO_TYPE = "thumbnail"
        private const val PHOTO_WIDTH = 640

        /** Shows article in view; articles is the list it is shown in. */
        @JvmStatic
        fun bindArticle(view: ArticleView, article: ArticleItem, articles: List<ArticleItem>?, flags: Int) {
            view.bind(article)
        }
    }
}
