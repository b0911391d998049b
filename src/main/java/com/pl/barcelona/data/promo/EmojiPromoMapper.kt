/*
 * Turns a promo response into a sticker set, where each trimmed name in the first content item's
 * description becomes an Emoji whose image URL is the emoji base URL plus the name plus ".png".
 * Every selection flag starts false.
 */
package com.pl.barcelona.data.promo

import api.response.Mapper
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.responses.content.PromoResponse
import com.pl.barcelona.domain.ratethegame.Emoji
import com.pl.barcelona.domain.ratethegame.StickersEntity

class EmojiPromoMapper constructor(private val urlProvider: FcbUrls) : Mapper<PromoResponse, StickersEntity>() {
    override fun mapFrom(from: PromoResponse): StickersEntity {
        // The first promo's description holds a comma-separated list of emoji names
        val emojis: List<String> = from.content?.firstOrNull()?.description?.split(",")?.map { it.trim() } ?: emptyList()
        // For example, the name "wink" gets the image URL emojiBaseUrl + "wink.png". An empty or
        // missing description gives no emojis.
        val mappedEmojis: List<Emoji> = emojis.map {
            Emoji(
                it,
                urlProvider.emojiBaseUrl + it + ".png"
            )
        }
        // There is one flag per emoji, so the flags line up with mappedEmojis by index.
        val isSelected = BooleanArray(emojis.size) { false }.toList()
        return StickersEntity(mappedEmojis, isSelected, true)
    }
}
