/*
 * Binds a PlaylistEntity into the standard gallery_item row of a Groupie list. The view is wrapped
 * once by initializeViewBinding and filled by bind each time the row is bound. As a data class,
 * two items holding equal entities compare equal, and getId reuses the playlist id for a stable
 * identity.
 */
package gallery.ui

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import app.gallery.binding.GalleryItemBinding
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.RequestOptions
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.toRelativeTimeString
import com.pl.barcelona.core.extensions.loadImage
import com.pl.barcelona.core.extensions.setVisibleIf
import com.pl.barcelona.domain.playlist.PlaylistEntity

internal data class GalleryItem(
    private val gallery: PlaylistEntity
) : BindableItem<ViewBinding>() {

    override fun getLayout(): Int {
        return R.layout.gallery_item
    }

    override fun getId(): Long {
        return gallery.id
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // This cast works because initializeViewBinding returns a GalleryItemBinding.
        val binding = viewBinding as GalleryItemBinding

        binding.galleryTitle.text = gallery.title
        binding.gallerySize.text = gallery.size.toString()
        binding.gallerySubtitle.text = gallery.subtitle
        // The subtitle text is set first, then its view is hidden when the subtitle is null, empty
        // or whitespace only; for example, a subtitle of two spaces hides it.
        binding.gallerySubtitle.setVisibleIf(!gallery.subtitle.isNullOrBlank())
        binding.galleryCover.loadImage(
            url = gallery.coverPhotoUrl,
            placeholder = R.drawable.ic_photo_placeholder,
            width = 640,
            height = 360,
            options = RequestOptions.centerCropTransform()
        )
        binding.galleryTimeAgo.text = gallery.publishedDate.toRelativeTimeString(binding.root.context)

    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return GalleryItemBinding.bind(view)
    }
}
