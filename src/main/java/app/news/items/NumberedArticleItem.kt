/*
 * Binds a news article into a numbered row whose rank comes from the adapter position. The row
 * also shows a headline, description, image, relative time and category tag, and it has a click
 * callback; showNumber decides whether the rank is displayed.
 */
package app.news.items

import android.view.View
import app.adapter.BindingItem
import app.news.NewsArticleEntity
import androidx.viewbinding.ViewBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.toRelativeTimeString
import com.pl.barcelona.core.extensions.loadImage
import com.pl.barcelona.core.extensions.setInvisibleIf
import com.pl.barcelona.core.extensions.setVisibleIf
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import kotlin.jvm.functions.Function2
import layoutbinding.NumberedArticleItemBinding

class NumberedArticleItem(
    val article: NewsArticleEntity,
    private val itemSelectedListener: Function2<NewsArticleEntity, Int, Unit>,
    val showNumber: Boolean,
) : BindingItem() {

    override fun createBinding(view: View): ViewBinding {
        return NumberedArticleItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.numbered_article_item
    }

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as NumberedArticleItemBinding

        // The rank is one-based: position 0 shows "1" and position 4 shows "5". The text is set
        // even when showNumber hides the view.
        viewBinding.articleNumber.text = (position.plus(1)).toString()
        viewBinding.articleNumber.setVisibleIf(showNumber)

        viewBinding.title.text = article.subtitle.ifBlank { article.title }
        viewBinding.subtitle.text = article.description
        // A blank description uses setInvisibleIf here, where the plain article row uses
        // setVisibleIf.
        viewBinding.subtitle.setInvisibleIf(article.description.isBlank())

        viewBinding.image.loadImage(
            article.leadMedia,
            R.drawable.ic_placeholder,
            ImageRequestOptions.centerCropTransform(),
            640,
            360,
        )
        val pubDateText =
            article.postedDate.toRelativeTimeString(viewBinding.root.context)
        viewBinding.articleTimeAgo.text = pubDateText
        val tag = article.category
        viewBinding.articleTag.text = tag
        // The tag text is set even when it is blank; only the icon's visibility depends on the
        // category.
        viewBinding.articleTagImage.setInvisibleIf(tag.isBlank())

        // A click reports the article and the position given to this bind, which is the same value
        // used for the rank.
        viewBinding.root.setOnClickListener {
            itemSelectedListener.invoke(article, position)
        }
    }

    override fun getId(): Long {
        return article.id
    }
}
