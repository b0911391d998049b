/*
 * Shows one list row that holds a titled inner list of a player's videos, handing the row's data
 * to a shared VideoListAdapter that the inner RecyclerView displays. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder rebinds the holder's own view, pushes the current data and
 * videoFilter into the inner adapter and fills the title from playerName. Set videoFilter and
 * playerName before a bind, because each bind reads them.
 */
package app.beldanix

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MoreVideosBinding
import app.ui.adapter.AdapterItem
import com.pl.barcelona.R
import com.pl.barcelona.teams.players.info.videos.BeldaNixFragment
import com.pl.barcelona.teams.players.info.videos.VideoListAdapter
import com.drametor.entities.content.video.VideoItem

class MoreVideosAdapter(
    private val adapter: VideoListAdapter, resources: Resources
) : AdapterItem() {
    /**
     * Set by each onCreateViewHolder call, so it refers to the last inflated view; onBindViewHolder
     * binds the holder's own view instead.
     */
    private lateinit var binding: MoreVideosBinding
    var videoFilter: BeldaNixFragment? = null
    var playerName: String = ""

    private val resources = resources
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val context = holder.itemView.context
        val binding = MoreVideosBinding.bind(holder.itemView)

        // The unchecked cast expects data to hold VideoItem entries, and it replaces the inner
        // adapter's items on every bind, so all rows of this type share whatever was bound last.
        adapter.items = data as List<VideoItem>?
        adapter.presenterView = videoFilter
        binding.moreVideosTitle1.text = String.format(
            resources.getString(R.string.MoreVideosAdapter_Title), playerName
        )
        binding.moreVideos.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference picks the constructor's VideoListAdapter rather than the
            // RecyclerView's own adapter property being assigned inside apply.
            adapter = this@MoreVideosAdapter.adapter
        }
        // With nested scrolling off, the inner list hands scrolling to the enclosing scrolling
        // parent instead of scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(binding.moreVideos, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        binding = MoreVideosBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        return MoreVideosViewHolder(binding.root)
    }

}
