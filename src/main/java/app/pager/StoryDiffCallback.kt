/*
 * Compares two pager lists for DiffUtil. Items are treated as Page when type is 0 and as Story for
 * any other type. The item and content checks both compare only ids, so an item whose id is
 * unchanged is reported as unchanged even if its other fields differ.
 */
package app.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import androidx.recyclerview.widget.DiffUtil

class StoryDiffCallback(
    private val type: Int,
    private val old: List<Any?>,
    private val new: List<Any?>
) : DiffUtil.Callback() {
    /**
     * An entry of the other type, or a null entry, makes the cast throw.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (type) {
        0 -> (old[oldItemPosition] as Page).id == (new[newItemPosition] as Page).id
        else -> (old[oldItemPosition] as Story).id == (new[newItemPosition] as Story).id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (type) {
        0 -> (old[oldItemPosition] as Page).id == (new[newItemPosition] as Page).id
        else -> (old[oldItemPosition] as Story).id == (new[newItemPosition] as Story).id
    }

    override fun getNewListSize(): Int = when (type) {
        0 -> new.size
        else -> new.size
    }

    override fun getOldListSize(): Int = when (type) {
        0 -> old.size
        else -> old.size
    }
}
