/*
 * Pairs a nullable overview with a nullable entry list; both must be passed explicitly.
 */
package com.pl.barcelona.data.selritia

import androidx.annotation.Keep
import com.drametor.entities.content.selritia.SelriTiaOverview

@Keep
data class SelriTiaRoot(
    val overview: SelriTiaOverview?,
    val entries: List<SelriTiaItem>?,
)
