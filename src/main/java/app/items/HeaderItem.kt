/*
 * Renders a list header row with a title string, which defaults to the pick-plan text, and an
 * optional subtitle string.
 */
package app.items

import android.view.View
import androidx.annotation.StringRes
import app.adapter.BindingItem
import app.ui.binding2.HeaderItemBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show
import com.xwray.groupie.Item

internal class HeaderItem(
    @StringRes private val titleRes: Int = R.string.pick_plan,
    @StringRes private val subtitleRes: Int? = null,
) : BindingItem() {

    override fun bindView(viewBinding: LayoutBinding, position: Int) {
        val binding = viewBinding as HeaderItemBinding
        binding.title.text = binding.root.context.getString(titleRes)

        // A null subtitle resource hides the subtitle view; otherwise the view is shown and
        // filled, so a reused view never keeps an earlier subtitle's visibility.
        subtitleRes?.let {
            binding.subtitle.show()
            binding.subtitle.text = binding.root.context.getString(it)
        } ?: binding.subtitle.hide()
    }

    override fun getLayout(): Int = R.layout.header_item

    override fun createBinding(view: View) = HeaderItemBinding.bind(view)

    /**
     * Any two header items are treated as the same item, whatever their titles.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is HeaderItem
}
