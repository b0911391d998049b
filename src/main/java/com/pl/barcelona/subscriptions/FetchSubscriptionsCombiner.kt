/*
 * Pairs the first promotional playlist with the product list and marks one product as selected. A
 * failed products result becomes a Failure with the same error. A failed promotional result only
 * makes the promo null.
 */
package com.pl.barcelona.subscriptions

import com.pl.barcelona.domain.playlist.PlaylistEntity
import com.pl.barcelona.domain.subscriptions.ProductEntity
import com.pl.barcelona.subscriptions.products.SelectableProducts
import api.response.Failure
import api.response.Outcome
import api.response.Success

class FetchSubscriptionsCombiner(
  private val promotionalResult: Outcome<*>
) : (Outcome<*>, String) -> Outcome<*> {

  override fun invoke(productsResult: Outcome<*>, selectedProductId: String): Outcome<*> = when (productsResult) {
    is Success<*> -> {
      val productList = productsResult.value as List<ProductEntity>
      val products = productList.map {
        // A blank selection falls back to the first product: ids [a, b] with "" select a, and a
        // non-blank id that matches no product selects none.
        val autoSelectProductId = if (selectedProductId.isBlank()) { productList.firstOrNull()?.id } else null
        val selectedId = autoSelectProductId ?: selectedProductId
        SelectableProducts(product = it, isSelected = it.id == selectedId)
      }
      val promotional = (promotionalResult as? Success<*>)
        ?.let { (it.value as List<PlaylistEntity>).firstOrNull() }
      Success(promotional to products)
    }
    is Failure -> Failure(productsResult.error)
  }

}
