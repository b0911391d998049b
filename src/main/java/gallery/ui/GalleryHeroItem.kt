/*
 * Renders one PlaylistEntity as the large hero card of a Groupie list. initializeViewBinding wraps
 * the hero_gallery view, and bind fills in the title, photo count, cover image and relative
 * publish time from the entity. getId returns the playlist id, which gives Groupie a stable
 * identity when it diffs the list.
 */
package gallery.ui

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import app.gallery.binding.HeroGalleryBinding
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.RequestOptions
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.toRelativeTimeString
import com.pl.barcelona.core.extensions.loadImage
import com.pl.barcelona.domain.playlist.PlaylistEntity

internal data class GalleryHeroItem(
    private val gallery: PlaylistEntity,
) : BindableItem<ViewBinding>() {

    override fun getId(): Long {
        return gallery.id
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // The cast holds because initializeViewBinding returns a HeroGalleryBinding for this
        // layout.
        val binding = viewBinding as HeroGalleryBinding
        binding.heroTitle.text = gallery.title
        binding.galleryPicNum.text = gallery.size.toString()
        // The cover is requested at 640x360 with Glide center-crop, so it fills the frame and may
        // be trimmed at the edges.
        binding.heroImage.loadImage(
            url = gallery.coverPhotoUrl,
            placeholder = R.drawable.ic_photo_placeholder,
            width = 640,
            height = 360,
            options = RequestOptions.centerCropTransform()
        )
        binding.heroTimeAgo.text = gallery.publishedDate.toRelativeTimeString(binding.root.context)
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return HeroGalleryBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.hero_gallery
    }
}
