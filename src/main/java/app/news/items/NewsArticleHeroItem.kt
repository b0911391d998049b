/*
 * Binds one news article into the large hero row: lead image, relative posting time, headline, an
 * optional category tag, and a click that passes the article and its adapter position to the
 * supplied callback.
 */
package app.news.items

import android.view.View
import app.adapter.BindingItem
import app.news.NewsArticleEntity
import androidx.viewbinding.ViewBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.toRelativeTimeString
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.loadImage
import com.pl.barcelona.core.extensions.show
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import kotlin.jvm.functions.Function2
import layoutbinding.HeroItemBinding

data class NewsArticleHeroItem(
    private val newsArticle: NewsArticleEntity,
    private val itemSelectedListener: Function2<NewsArticleEntity, Int, Unit>,
) : BindingItem() {

    override fun createBinding(view: View): ViewBinding {
        return HeroItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.hero_item
    }

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as HeroItemBinding
        viewBinding.heroImage.loadImage(
            newsArticle.leadMedia,
            R.drawable.ic_placeholder,
            ImageRequestOptions.centerCropTransform(),
        )
        viewBinding.heroTimeAgo.text =
            newsArticle.postedDate.toRelativeTimeString(viewBinding.root.context)

        // The subtitle is the headline when it has any non-whitespace text; otherwise the title is
        // used.
        viewBinding.heroTitle.text = newsArticle.subtitle.ifBlank { newsArticle.title }

        // The tag icon and tag text are shown or hidden together, and a blank or whitespace-only
        // category hides both.
        val tag = newsArticle.category
        if (tag.isNotBlank()) {
            viewBinding.heroTagImage.show()
            viewBinding.heroTag.show()
            viewBinding.heroTag.text = tag
        } else {
            viewBinding.heroTagImage.hide()
            viewBinding.heroTag.hide()
        }
        // The position captured here is the one given to this bind call.
        viewBinding.root.setOnClickListener {
            itemSelectedListener.invoke(newsArticle, position)
        }
    }

    override fun getId() = newsArticle.id
}
