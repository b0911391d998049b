package app.databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/** The views of a playcard (image) page (layout storyteller_image_page) that PlaycardFragment binds. */
class ImagePageBinding(
    val root: FrameLayout,
    val storytellerImagePageImageView: AppCompatImageView,
    val playcardView: AppCompatImageView,
)
