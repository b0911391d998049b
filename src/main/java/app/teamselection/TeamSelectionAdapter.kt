/*
 * Feeds a list of TeamSelectionViewData into RecyclerView rows. Each row is built as a
 * TeamSelectionItemView, and the listener is cast to TeamSelectionListener when it is bound. The
 * owner sets teams and listener and must notify the adapter itself.
 */
package app.teamselection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.core.BaseFragment

class TeamSelectionAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: BaseFragment<*, *>? = null

    var teams: List<TeamSelectionViewData>? = null

    override fun getItemCount(): Int = this.teams?.count() ?: 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of the list are skipped rather than throwing.
        this.teams?.getOrNull(position)?.let { team ->
            val itemView = holder.itemView as TeamSelectionItemView
            itemView.render(this.listener as TeamSelectionListener?, team)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = TeamSelectionItemView(parent.context)
        return TeamSelectionViewHolder(itemView)
    }
}
