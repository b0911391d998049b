/*
 * Renders a live feed of entries in a RecyclerView, optionally preceded by one header row that
 * shows a summary, a where-to-watch button, or a reduced "simple" header. The header exists
 * whenever any of those three inputs is set, and its presence shifts every entry's adapter
 * position by one; every position calculation subtracts or adds that offset. getItemViewType
 * derives a numeric type from the entry's first widget class, first embed type, or icon name.
 * onCreateViewHolder turns that number into a matching custom view, and onBindViewHolder passes
 * the entry to it. Listeners are handed to views at creation, so they should be assigned before
 * the list is first laid out.
 */
package com.pl.barcelona.matchcentre.info.selritia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.R
import com.pl.barcelona.core.VideoClickListener
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.selritia.SelriTiaItem
import com.pl.barcelona.matchcentre.info.selritia.view.CardBarcaSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.CardSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.DefaultSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.EmbedSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.GalleryClickListener
import com.pl.barcelona.matchcentre.info.selritia.view.GoalBarcaSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.GoalSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.SelriTiaBaseView
import com.pl.barcelona.matchcentre.info.selritia.view.OwnGoalSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.PhotoSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.PhotoPlaylistSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.QuoteSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.SinglePhotoClickListener
import com.pl.barcelona.matchcentre.info.selritia.view.SubstitutionBarcaSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.SubstitutionSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.TextStreamSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.TimeSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.VideoSelriTiaView
import com.pl.barcelona.matchcentre.info.selritia.view.YoutubeSelriTiaView
import com.pl.barcelona.news.ArticleClickListener
import com.drametor.entities.content.news.ArticleItem
import java.text.SimpleDateFormat
import ui.ViewUtils

class SelriTiaAdapter(
    private val simpleDateFormat: SimpleDateFormat,
    private val urlProvider: FcbUrls,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed into most entry view constructors; replacing it later only affects views created
     * afterwards.
     */
    var clapClickListener: ((Long, String) -> Unit)? = null
    var photoClickListener: SinglePhotoClickListener? = null
    var galleryClickListener: GalleryClickListener? = null
    var videoClickListener: VideoClickListener? = null
    var whereToWatchListener: ArticleClickListener? = null

    /**
     * The setter is private so changes go through setWhereToWatchArticle, which refreshes every
     * row because this value can add or remove the header row.
     */
    var whereToWatchArticle: ArticleItem? = null
        private set

    fun setWhereToWatchArticle(whereToWatchArticle: ArticleItem?) {
        this.whereToWatchArticle = whereToWatchArticle
        notifyDataSetChanged()
    }

    inner class SelriTiaHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var summary: String? = null
    private var showSimpleHeader: Boolean = false
    /**
     * Stays null until setSelriTiaData supplies a list. It holds a mutable copy, so the inserts
     * below never modify the caller's list.
     */
    private var entries: MutableList<SelriTiaItem>? = null

    fun setSelriTiaData(summary: String?, showSimpleHeader: Boolean, list: List<SelriTiaItem>?) {
        this.entries = list?.toMutableList()
        this.summary = summary
        this.showSimpleHeader = showSimpleHeader
        notifyDataSetChanged()
    }

    fun setSelriTiaSummary(summary: String) {
        this.summary = summary
        notifyDataSetChanged()
    }

    /**
     * Newer entries go to the front, directly after the header. With a header and 3 updates,
     * positions 1 to 3 are reported as inserted.
     */
    fun addUpdate(listUpdate: List<SelriTiaItem>) {
        entries?.addAll(0, listUpdate)
        notifyItemRangeInserted(getSummaryOffset(), listUpdate.size)
    }

    /**
     * Older entries are appended after the current ones. With a header and 10 entries, adding 5
     * reports an insertion of 5 starting at position 11.
     */
    fun addSelriTiaData(list: List<SelriTiaItem>) {
        val startPos: Int = entries?.size ?: 0
        entries?.addAll(list)
        notifyItemRangeInserted(startPos + getSummaryOffset(), list.size)
    }

    /**
     * Returns the position field of the last entry, or -1 when there is no list or it is empty.
     */
    fun getOldestItemPosition(): Float {
        return entries?.lastOrNull()?.position ?: -1f
    }

    /**
     * A header row is shown if any one of these three inputs is set.
     */
    private fun isSummaryPresent(): Boolean {
        return summary != null || whereToWatchArticle != null || showSimpleHeader
    }

    private fun getSummaryOffset() = if (isSummaryPresent()) 1 else 0

    /**
     * Conditions are checked in order and the first match wins, so widget and embed checks take
     * precedence over the icon. A position with no entry yields type 0. Example: an entry without
     * widgets, with icon "Goal" and event.isBarca true, returns 9.
     */
    override fun getItemViewType(position: Int): Int {
        if (isSummaryPresent() && position == 0) return TYPE_SUMMARY
        val item = entries?.getOrNull(position - getSummaryOffset())
        val widget = item?.widgets?.firstOrNull()?.widgetClass
        val embed = item?.embeds?.firstOrNull()?.type
        val icon = item?.icon?.name
        val isEventBarca = item?.event?.isBarca ?: false
        return when {
            widget == "com.drametor.cms.widget.impl.content.QuoteWidget" -> 1
            widget == "com.drametor.cms.widget.impl.content.PhotoWidget" || embed == "IFRAME.GIPHY" -> 2
            widget == "YOUTUBE" -> 3
            widget == "com.drametor.cms.widget.impl.content.EmbedWidget" -> 4
            widget == "com.drametor.cms.widget.impl.content.PhotosPlaylistWidget" -> 6
            widget == "TEXT_STREAM" -> 7
            widget == "com.drametor.cms.widget.impl.content.VideoWidget" -> 16
            // For goal, substitution and card entries, the number one higher is the variant used
            // when the event's isBarca flag is true.
            icon == "Goal" -> if (isEventBarca) 9 else 8
            icon == "Substitution" -> if (isEventBarca) 11 else 10
            // Card icons are matched against the set held by CardSelriTiaView rather than a single
            // name.
            icon in CardSelriTiaView.WIDGET_ICONS -> if (isEventBarca) 13 else 12
            icon == "Own Goal" -> 14
            icon == "Time" -> 15
            else -> 0
        }
    }

    /**
     * Each entry view is its own item view. Any unmatched type, including 0, falls back to the
     * default view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SUMMARY -> SelriTiaSummaryHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_blog_summary_item, parent, false))
            1 -> SelriTiaHolder(QuoteSelriTiaView(clapClickListener, parent.context))
            2 -> SelriTiaHolder(PhotoSelriTiaView(photoClickListener, clapClickListener, parent.context))
            3 -> SelriTiaHolder(YoutubeSelriTiaView(clapClickListener, parent.context))
            4 -> SelriTiaHolder(EmbedSelriTiaView(clapClickListener, parent.context))
            6 -> SelriTiaHolder(PhotoPlaylistSelriTiaView(clapClickListener, galleryClickListener, parent.context))
            7 -> SelriTiaHolder(TextStreamSelriTiaView(parent.context))
            8 -> SelriTiaHolder(GoalSelriTiaView(clapClickListener, parent.context))
            9 -> SelriTiaHolder(GoalBarcaSelriTiaView(clapClickListener, parent.context))
            10 -> SelriTiaHolder(SubstitutionSelriTiaView(clapClickListener, parent.context))
            11 -> SelriTiaHolder(SubstitutionBarcaSelriTiaView(clapClickListener, parent.context))
            12 -> SelriTiaHolder(CardSelriTiaView(clapClickListener, parent.context))
            13 -> SelriTiaHolder(CardBarcaSelriTiaView(clapClickListener, parent.context))
            14 -> SelriTiaHolder(OwnGoalSelriTiaView(clapClickListener, parent.context))
            15 -> SelriTiaHolder(TimeSelriTiaView(parent.context))
            16 -> SelriTiaHolder(VideoSelriTiaView(videoClickListener, clapClickListener, parent.context))
            else -> SelriTiaHolder(DefaultSelriTiaView(clapClickListener, parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header binding runs on the same condition that produced TYPE_SUMMARY for row 0.
        if (isSummaryPresent() && position == 0) {
            val itemView = holder.itemView
            itemView.findViewById<TextView>(R.id.tvSelriTiaSummary).text = summary
            itemView.findViewById<View>(R.id.btnWhereToWatch).apply {
                if (whereToWatchArticle != null) {
                    ViewUtils.show(this)
                    // The listener re-reads the article at click time, so a later cleared value
                    // results in no call.
                    setOnClickListener { whereToWatchArticle?.let { whereToWatchListener?.onArticleClicked(it, null) } }
                } else if (showSimpleHeader) {
                    ViewUtils.hide(itemView.findViewById(R.id.imgSelriTiaBackground))
                    ViewUtils.hide(itemView.findViewById(R.id.tvSelriTiaSummary))
                    ViewUtils.hide(itemView.findViewById(R.id.headerTitleIc))
                    ViewUtils.hide(itemView.findViewById(R.id.headerTitleTv))
                    ViewUtils.hide(this)
                } else {
                    ViewUtils.hide(this)
                }
            }
        } else {
            // Binding is skipped when no entry exists at the shifted index.
            val item = entries?.getOrNull(position - getSummaryOffset())
            item?.let {
                // An embed view first receives the URL provider. Other views are bound through the
                // base view type, and an item view matching neither type is left unbound.
                val entryView = (holder.itemView as? EmbedSelriTiaView)?.apply {
                    setUrlProvider(this@SelriTiaAdapter.urlProvider)
                } ?: holder.itemView as? SelriTiaBaseView
                entryView?.setSelriTiaItem(item, simpleDateFormat)
            }
        }
    }

    /**
     * Entry count plus one when the header is present, so an empty list with a summary still shows
     * one row.
     */
    override fun getItemCount() = (entries?.size ?: 0) + getSummaryOffset()

    inner class SelriTiaSummaryHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    companion object {
        // Negative, so it cannot collide with the entry types, which start at 0.
        const val TYPE_SUMMARY = -1
    }
}
