/*
 * Pairs a product with whether the list shows it as selected.
 */
package com.pl.barcelona.subscriptions.products

import com.pl.barcelona.domain.subscriptions.ProductEntity

data class SelectableProducts(
        val product: ProductEntity,
        val isSelected: Boolean
)
