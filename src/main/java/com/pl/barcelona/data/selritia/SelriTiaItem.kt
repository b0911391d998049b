/*
 * Describes one SelriTia entry. Every field except id has a default, so an entry can be built from
 * its id alone. Only reaction and event are var, so they can be reassigned after construction.
 */
package com.pl.barcelona.data.selritia

import androidx.annotation.Keep
import app.selritia.SelriTiaEmbed
import app.selritia.SelriTiaEventData
import app.selritia.SelriTiaIcon
import app.selritia.SelriTiaItemProperties
import com.drametor.entities.content.selritia.MarkdownWidgetItem
import com.drametor.entities.content.generic.ContentTag
import reactions.domain.SelriTiaReaction

@Keep
data class SelriTiaItem(
    val id: Int,
    val selriTiaId: Int? = null,
    val position: Float = 0f,
    val title: String? = null,
    val subtitle: String? = null,
    val icon: SelriTiaIcon? = null,
    val properties: SelriTiaItemProperties? = null,
    val widgets: ArrayList<MarkdownWidgetItem>? = null,
    val comment: String? = null,
    val updateTime: Long = 0,
    val language: String? = null,
    val visible: Boolean = true,
    val timestamp: Long = 0L,
    val tags: List<ContentTag> = emptyList(),
    var reaction: SelriTiaReaction? = null,
    var event: SelriTiaEventData? = null,
    val embeds: List<SelriTiaEmbed> = emptyList(),
)
