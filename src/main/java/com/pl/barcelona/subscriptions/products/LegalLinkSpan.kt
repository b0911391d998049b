/*
 * A clickable span whose click action and styling depend on an integer type. Type 0 opens the
 * privacy policy and type 1 opens the terms. Each opens in a web view through the products
 * fragment's navigator and tracks a screen name. Both draw in white with a bold font. The l_2
 * constructor fixes the type at 2, so those spans keep the default ClickableSpan drawing.
 */
package com.pl.barcelona.subscriptions.products

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.text.l_2
import androidx.core.content.ContextCompat
import app.colorspace.ResourcesCompatHolder
import com.pl.barcelona.R

/**
 * The branches cast target by type, so type and target must match: 0 and 1 go with a
 * ProductsFragment, and 2 goes with an l_2.
 */
class LegalLinkSpan private constructor(
        private val type: Int,
        private val target: Any
) : ClickableSpan() {

    /**
     * The caller chooses 0 or 1 to pick the privacy link or the terms link.
     */
    constructor(fragment: ProductsFragment, type: Int) : this(type, fragment)

    constructor(span: l_2) : this(2, span)

    override fun onClick(widget: View) {
        when (type) {

            0 -> {
                val productsFragment = target as ProductsFragment
                productsFragment.featureNavigator.openWebView(
                        productsFragment.webUrlProvider.getPrivacyPolicyUrl(),
                        productsFragment.getString(R.string.privacy_policy))
                productsFragment.subscriptionsAnalytics.trackScreen("Privacy policy")
            }

            1 -> {
                val productsFragment = target as ProductsFragment
                productsFragment.featureNavigator.openWebView(
                        productsFragment.webUrlProvider.getTermsUrl(),
                        productsFragment.getString(R.string.terms_and_conditions))
                productsFragment.subscriptionsAnalytics.trackScreen("Legal Terms")
            }

            else -> target as l_2
        }
    }

    /**
     * requireContext needs the fragment to be attached when the span is drawn.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                val productsFragment = target as ProductsFragment
                ds.color = ContextCompat.getColor(productsFragment.requireContext(), R.color.white)
                ds.typeface = ResourcesCompatHolder.getFont(productsFragment.requireContext(), R.font.d_din_next_bold)
            }

            1 -> {
                val productsFragment = target as ProductsFragment
                ds.color = ContextCompat.getColor(productsFragment.requireContext(), R.color.white)
                ds.typeface = ResourcesCompatHolder.getFont(productsFragment.requireContext(), R.font.d_din_next_bold)
            }
            else -> super.updateDrawState(ds)
        }
    }
}
