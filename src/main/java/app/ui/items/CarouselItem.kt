/*
 * Row that hosts a horizontal RecyclerView showing carouselAdapter, which receives section once at
 * construction. bind reconfigures the recycled inner list on every call without stacking state. A
 * non-null key replaces field-by-field identity in equals and hashCode.
 */
package app.ui.items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import app.ui.animators.ListItemAnimator
import com.pl.barcelona.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section

class CarouselItem(val section: Section = Section(),
                   private val carouselAdapter: GroupAdapter<*>,
                   private val decoration: RecyclerView.ItemDecoration?,
                   private val snapEnabled: Boolean = true,
                   private val snapper: SnapHelper = LinearSnapHelper(),
                   private val key: String? = null // for uniqueness of the data
) : ContainerViewHolderFactory() {

    private val backgroundRes: Int = android.R.color.transparent
    private val scrollPosition: Int? = null

    init {
        // The section is added here rather than in bind, so rebinding never adds it again.
        carouselAdapter.add(section)
    }

    override fun getLayout(): Int {
        return R.layout.item_carousel
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.findViewById<RecyclerView>(R.id.carouselRecyclerView).apply {
            // Existing layout managers and adapters are kept, so a rebind to the same adapter does
            // not reset the inner list.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            if (adapter != carouselAdapter) {
                adapter = carouselAdapter
            }

            // Removing before adding keeps a rebind from applying the same decoration twice.
            decoration?.let {
                removeItemDecoration(it)
            }

            decoration?.let {
                addItemDecoration(it)
            }

            itemAnimator = ListItemAnimator()
            itemAnimator?.apply {
                removeDuration = 400
                addDuration = 400
            }
            // Clears any fling listener first, because a SnapHelper cannot attach while another
            // fling listener is set.
            onFlingListener = null
            setBackgroundResource(backgroundRes)

            if (snapEnabled) {
                // Detaching first forces a full re-attach, because attaching to the same
                // RecyclerView it already holds does nothing.
                snapper.attachToRecyclerView(null)
                snapper.attachToRecyclerView(this)
            }

            scrollPosition?.let {
                scrollToPosition(it)
            }
        }
    }

    /**
     * Any two carousels are treated as the same row; the inner adapter tracks changes in their
     * content.
     */
    override fun isSameAs(other: Item<*>) = other is CarouselItem

    /**
     * When key is set, its hash alone is used; otherwise mixes every field with the usual 31
     * multiplier, and null fields count as 0.
     */
    override fun hashCode(): Int {
        key?.let { return it.hashCode() }
        var result = section.hashCode()
        result = 31 * result + carouselAdapter.hashCode()
        result = 31 * result + (decoration?.hashCode() ?: 0)
        result = 31 * result + backgroundRes
        result = 31 * result + snapEnabled.hashCode()
        result = 31 * result + snapper.hashCode()
        result = 31 * result + (scrollPosition ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    /**
     * With a key, two items are equal only when the other is a CarouselItem with the same key,
     * which matches the key-only hashCode; without a key, the superclass equality decides.
     */
    override fun equals(other: Any?) =
            key?.let {
                (other as? CarouselItem)?.key == key
            } ?: super.equals(other)

}
