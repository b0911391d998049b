/*
 * Grid cell for one sticker: bindView sizes the cell to a third of the screen width and the image
 * to that over 1.4, loads the image with a placeholder, then, outside the initial state, animates
 * the selected sticker or dims an unselected one.
 */
package selnorix

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.ui.binding.StickerBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.dpToPx
import com.pl.barcelona.core.extensions.loadImageWithDefaults
import com.pl.barcelona.domain.ratethegame.Emoji
import math.roundDp
import math.roundScaledDp
import com.bumptech.glide.request.RequestOptions

data class StickerItem(
    val sticker: Emoji,
    val isStickerSelected: Boolean,
    val isInitialState: Boolean
) : BindingItem() {
    override fun createBinding(view: View) = StickerBinding.bind(view)

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as StickerBinding
        val displayMetrics = viewBinding.root.context.resources.displayMetrics
        // Width in px over density gives dp; at 1080 px and density 3.0 that is 360 dp, so 120 dp
        // goes to roundDp.
        val screenDp = roundDp(displayMetrics.widthPixels / displayMetrics.density / 3)
        // The image is smaller than the cell; 120 dp over 1.4 is about 85.7 dp before
        // roundScaledDp.
        val imageDp = roundScaledDp(screenDp / 1.4)
        val context = viewBinding.root.context
        with(viewBinding.root) {
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = context.dpToPx(screenDp)
                height = context.dpToPx(screenDp)
            }
        }
        with(viewBinding.stickerImage) {
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = context.dpToPx(imageDp)
                height = context.dpToPx(imageDp)
            }
            // Shared fit-center options, created on first use
            loadImageWithDefaults(sticker.url, R.drawable.sticker_placeholder, requestOptions = RequestOptions.fitCenterTransform())
            // In the initial state neither branch runs, so no filter or scale is set here.
            if (!isInitialState) {
                if (isStickerSelected) {
                    colorFilter = null
                    val animation = AnimationUtils.loadAnimation(
                        context,
                        R.anim.scale_up
                    )
                    startAnimation(animation)
                } else {
                    // Black at alpha 90 of 255 over the image darkens it, and the scale reset
                    // leaves it at normal size.
                    setColorFilter(Color.argb(90, 0, 0, 0))
                    scaleX = 1F
                    scaleY = 1F
                }
            }
        }
    }

    override fun getLayout() = R.layout.sticker

    override fun getSpanSize(spanCount: Int, position: Int) = 1

    override fun getId() = sticker.name.hashCode().toLong()
}
