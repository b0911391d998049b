/*
 * Binds a promotion entry into a row with a prediction badge, a title, a description and a remote
 * image. The promo's own id serves as the row's stable id.
 */
package app.items

import android.view.View
import app.adapter.BindingItem
import app.ui.binding2.PromoItem2Binding
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadImage
import com.pl.barcelona.domain.teldator.PredictionAction
import com.bumptech.glide.request.RequestOptions as ImageOptions
import promo.data.PromoEntity

class PromoItem2(val promo: PromoEntity) : BindingItem() {
    override fun getId(): Long = promo.id

    override fun bindView(viewBinding: LayoutBinding, position: Int) {
        viewBinding as PromoItem2Binding

        // Four prediction actions map to a badge drawable; any other icon type gives null, and the
        // icon view is then not set at all.
        val iconRes = when (promo.iconType) {
            PredictionAction.ExactPrediction -> R.drawable.badge_target
            PredictionAction.ClosePrediction -> R.drawable.badge_clock
            PredictionAction.ExpiredPrediction -> R.drawable.badge_skull
            PredictionAction.Pending -> R.drawable.badge_lock
            else -> null
        }

        iconRes?.let { viewBinding.icon.setImageResource(it) }

        viewBinding.title.text = promo.title
        viewBinding.subtitle.text = promo.description
        // The image goes through the loadImage extension with a center-crop transform and a
        // placeholder drawable.
        viewBinding.image.loadImage(
            promo.imageUrl,
            R.drawable.image_placeholder_9_16,
            ImageOptions.centerCropTransform(),
            640,
            360
        )
    }

    override fun getLayout(): Int = R.layout.promo_item_2
    override fun createBinding(view: View) = PromoItem2Binding.bind(view)
}
