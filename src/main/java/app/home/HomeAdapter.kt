/*
 * Maps item type strings to view types 1, 2 and 0 and builds a matching view and holder for each
 * type. With an item count of zero, RecyclerView requests none of them.
 */
package app.home

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.home.VideoHomeView
import com.pl.barcelona.news.views.ArticleView

class HomeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // No item type is available, so this resolves to the fallback view type.
        val type: String? = null
        return when (type) {
                "text" -> 1
                "video" -> 2
                else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The numbers must match getItemViewType: 1 is "text" with an ArticleView, 2 is "video"
        // with a VideoHomeView, and 0 or any unknown type gets an empty FrameLayout.
        return when (viewType) {
            1 -> StoryViewHolder(ArticleView(parent.context))
            2 -> TitleViewHolder(VideoHomeView(parent.context))
            else -> ActionViewHolder(FrameLayout(parent.context))
        }
    }

    override fun getItemCount(): Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
