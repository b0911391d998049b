/*
 * Shows a PlaylistEntity as a landscape card in the more_item layout, with its title, photo count,
 * cover and relative publish time. The playlist id serves as its Groupie id.
 */
package gallery.ui

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import app.gallery.binding.MoreItemBinding
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.RequestOptions
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.toRelativeTimeString
import com.pl.barcelona.core.extensions.loadImage
import com.pl.barcelona.domain.playlist.PlaylistEntity

internal data class GalleryLandscapeItem(
    private val gallery: PlaylistEntity
) : BindableItem<ViewBinding>() {

    override fun getId(): Long {
        return gallery.id
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // The cast relies on initializeViewBinding returning a MoreItemBinding.
        val binding = viewBinding as MoreItemBinding
        binding.moreItemTitle.text = gallery.title
        binding.moreItemPicNum.text = gallery.size.toString()
        // The cover is requested at 426x240, which is smaller than the 640x360 of the hero and
        // gallery rows but close to the same 16:9 ratio, and it is center-cropped.
        binding.moreItemImage.loadImage(
            url = gallery.coverPhotoUrl,
            placeholder = R.drawable.ic_photo_placeholder,
            width = 426,
            height = 240,
            options = RequestOptions.centerCropTransform()
        )
        binding.timeAgo.text = gallery.publishedDate.toRelativeTimeString(binding.root.context)
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return MoreItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.more_item
    }
}
