/*
 * Shows one PhotoEntity image in a grid cell of a Groupie list, loading its URL at 426x240 with
 * center-crop into the image_item layout.
 */
package gallery.ui

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import app.gallery.binding.ImageItemBinding
import app.photo.PhotoEntity
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.RequestOptions
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadImage

internal data class PhotoItem(
    private val photoEntity: PhotoEntity,
    private val position: Int
) : BindableItem<ViewBinding>() {

    /**
     * The identity comes from the hash of the URL, so two photos with the same imageUrl share an
     * id.
     */
    override fun getId(): Long {
        return photoEntity.imageUrl.hashCode().toLong()
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as ImageItemBinding
        binding.image.loadImage(
            url = photoEntity.imageUrl,
            placeholder = R.drawable.ic_photo_placeholder,
            width = 426,
            height = 240,
            options = RequestOptions.centerCropTransform()
        )
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return ImageItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.image_item
    }

    /**
     * Each photo takes exactly one span whatever spanCount is; for example, a spanCount of 2 puts
     * two photos on each row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 1
    }
}
