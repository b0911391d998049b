/*
 * Binds a news article into the standard article row: headline, description, cover image, relative
 * time and category tag. A row click passes the article and its position to the callback.
 */
package app.news.items

import android.view.View
import app.adapter.BindingItem
import app.news.NewsArticleEntity
import androidx.viewbinding.ViewBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadImage
import com.pl.barcelona.core.extensions.toRelativeTimeString
import com.pl.barcelona.core.extensions.setGoneIf
import com.pl.barcelona.core.extensions.setVisibleIf
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import kotlin.jvm.functions.Function2
import layoutbinding.ArticleItemBinding

data class NewsArticleItem(
    val article: NewsArticleEntity,
    val itemSelectedListener: Function2<NewsArticleEntity, Int, Unit>,
) : BindingItem() {

    override fun createBinding(view: View): ViewBinding {
        return ArticleItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.article_item
    }

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as ArticleItemBinding
        // The headline rule matches the hero row: the subtitle if it is not blank, otherwise the
        // title.
        viewBinding.articleTitle.text =
            article.subtitle.ifBlank { article.title }
        viewBinding.articleSubtitle.text = article.description
        // The description view is shown only when the description has some non-whitespace text.
        viewBinding.articleSubtitle.setVisibleIf(article.description.isNotBlank())

        // Passes 640 and 360 to loadImage, along with center crop and the placeholder drawable.
        viewBinding.articleCover.loadImage(
            article.leadMedia,
            R.drawable.ic_placeholder,
            ImageRequestOptions.centerCropTransform(),
            640,
            360,
        )
        val pubDateText = article.postedDate.toRelativeTimeString(viewBinding.root.context)
        viewBinding.articleTimeAgo.text = pubDateText
        val tag = article.category
        viewBinding.articleTag.text = tag
        // The tag text is always set, even when it is blank; only the tag icon is hidden for a
        // blank category, through setGoneIf.
        viewBinding.articleTagImage.setGoneIf(tag.isBlank())

        viewBinding.root.setOnClickListener {
            itemSelectedListener.invoke(article, position)
        }
    }

    override fun getId() = article.id
}
