package com.pl.barcelona.account.notifications

import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import com.pl.barcelona.R
import com.pl.barcelona.account.notifications.databinding.ItemNotificationBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One notification choice: its title, its description and a switch; flipping the switch passes
 * the new value to onToggle.
 */
class NotificationItem(
    @StringRes private val title: Int,
    @StringRes private val description: Int,
    private val onToggle: (Boolean) -> Unit,
    private val enabled: Boolean,
) : BindableItem<ItemNotificationBinding>() {

    override fun getLayout() = R.layout.item_notification

    override fun initializeViewBinding(view: View) = ItemNotificationBinding.bind(view)

    override fun bind(viewBinding: ItemNotificationBinding, position: Int) {
        viewBinding.title.setText(title)
        viewBinding.description.setText(description)
        viewBinding.toggle.isChecked = enabled
        viewBinding.toggle.setOnClickListener { handleClick(this, it) }
    }

    companion object {
        /** A tap on the item's switch. */
        @JvmStatic
        fun handleClick(item: NotificationItem, view: View) {
            item.onToggle((view as CompoundButton).isChecked)
        }
    }
}
