/*
 * Predicate on a post list that is true only when the list holds at least one item.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.pl.barcelona.data.selritia.SelriTiaItem

object LatestPostsNotEmptyCheck :
    Function1<List<SelriTiaItem>, Boolean> {
    override fun invoke(it: List<SelriTiaItem>) = it.isNotEmpty()
}
