/*
 * Binds one subscription product into a selectable list row showing its name, price per billing
 * period, promotion text and a description. The selected flag switches the tick tint, the tick
 * opacity and the row background between two styles.
 */
package app.items

import android.graphics.PorterDuff
import android.view.View
import app.adapter.BindingItem
import app.ui.binding2.ProductItemBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.pl.barcelona.R
import com.pl.barcelona.domain.subscriptions.ProductEntity
import com.pl.barcelona.domain.subscriptions.BillingPeriod as SubscriptionTier
import androidx.core.content.ContextCompat as ContextResources

class ProductItem(val product: ProductEntity, val selected: Boolean) : BindingItem() {

    /**
     * The item id comes from the product id's hash code, so the same product keeps the same id
     * across rebinds.
     */
    override fun getId(): Long {
        return product.id.hashCode().toLong()
    }

    override fun bindView(viewBinding: LayoutBinding, position: Int) {
        viewBinding as ProductItemBinding
        val context = viewBinding.root.context
        // Each of the five listed billing periods maps to a localized period label; binding a
        // product with any other period throws NoWhenBranchMatchedException.
        val period = when (product.billingPeriod) {
            SubscriptionTier.Yearly -> context.getString(R.string.period_1y)
            SubscriptionTier.Quarterly -> context.getString(R.string.period_3m)
            SubscriptionTier.Monthly -> context.getString(R.string.period_1m)
            SubscriptionTier.SemiAnnual -> context.getString(R.string.period_6m)
            SubscriptionTier.Weekly -> context.getString(R.string.period_1w)
            else -> throw NoWhenBranchMatchedException()
        }
        // Only yearly and quarterly products get a month count, "12" or "3", for the description;
        // every other period passes an empty string into product_description.
        val billedEvery = when (product.billingPeriod) {
            SubscriptionTier.Yearly -> "12"
            SubscriptionTier.Quarterly -> "3"
            else -> ""
        }
        viewBinding.productName.text = product.name
        viewBinding.productPrice.text =
            context.getString(R.string.price_and_interval, product.priceWithCurrency, period)

        // A selected row gets the accent tint at full opacity and the purple-blue gradient; an
        // unselected row gets a diamond-blue tint at 0.2 alpha and the stroked white background.
        if (selected) {
            viewBinding.tick.setColorFilter(
                ContextResources.getColor(context, R.color.colorAccent),
                PorterDuff.Mode.SRC_ATOP
            )

            viewBinding.tick.alpha = 1.0f
            viewBinding.container.background =
                ContextResources.getDrawable(context, R.drawable.background_gradient_purple_blue)
        } else {
            viewBinding.tick.setColorFilter(
                ContextResources.getColor(context, R.color.diamond_blue),
                PorterDuff.Mode.SRC_ATOP
            )

            viewBinding.tick.alpha = 0.2f
            viewBinding.container.background =
                ContextResources.getDrawable(context, R.drawable.background_white_gradient_stroke)
        }

        // Empty promo text leaves the promotion view's text empty.
        viewBinding.promotion.text = ""
        // Clearing the text before this check means a reused row never shows the previous
        // product's promotion when this product has none.
        product.promoText
            .takeIf { it.isNotEmpty() }
            ?.let { viewBinding.promotion.text = it }

        // For a yearly product the description is formatted from "12" and product.equivalent, and
        // for a quarterly one from "3".
        viewBinding.description.text =
            context.getString(R.string.product_description, billedEvery, product.equivalent)
    }

    override fun getLayout(): Int = R.layout.product_item
    override fun createBinding(view: View) = ProductItemBinding.bind(view)
}
