/*
 * Checks that NewsArticlesItem swaps a featured article's view for a plain one when a holder is
 * bound again. The same holder is bound first with an article tagged as featured, then with an
 * untagged one. The first child of the newsList view must then be an ArticleView.
 */
package app.news.ui

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.drametor.entities.content.generic.ContentTag
import com.drametor.entities.content.news.ArticleItem
import com.pl.barcelona.R
import com.pl.barcelona.news.views.ArticleView
import com.pl.barcelona.news.views.ArticlesListView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A player's news articles: each shown in the row of its kind, featured or plain. */
@RunWith(RobolectricTestRunner::class)
class PlayerNewsArticlesTest {

    @Test
    fun aPlainArticleRowTakesThePlaceOfTheFeaturedOneBeforeIt() {
        val item = NewsArticlesItem()
        val holder = item.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)!!
        // The featured kind is chosen from this tag label on the article.
        val featured = ArticleItem().apply { title = "Derby win"; tags = listOf(ContentTag().apply { label = "content-type-news--featured" }) }
        item.data = listOf(featured)
        item.onBindViewHolder(holder, 0)
        // New data and a rebind of the same holder, as a reused row would get; the second article
        // has no tags.
        item.data = listOf(ArticleItem().apply { title = "Training" })
        item.onBindViewHolder(holder, 0)
        // Only the first child is checked, so the featured view must have been replaced, not kept
        // before the plain one.
        assertTrue(holder.itemView.findViewById<ArticlesListView>(R.id.newsList).getChildAt(0) is ArticleView)
    }
}
