/*
 * Builds a ticket info entity holding a standard and a VIP ticket, each filled from the metadata
 * fields for the language the locale resolver reports. Two overloads do the same per-language
 * selection, one over TicketMetadata and one over FixtureMetadata. Both pass each url, price and
 * copy triple to mapTicketInfo, which turns nulls into empty strings. The locale is read on every
 * call, so a language change applies from the next mapping on.
 */
package com.pl.barcelona.data.match

import com.pl.barcelona.data.common.Language
import com.pl.barcelona.data.common.LocaleResolver
import com.drametor.entities.footballdata.fixture.FixtureMetadata
import app.football.model.TicketMetadata
import api.response.Mapper
import app.model.TicketEntity
import app.model.TicketInfoEntity

/**
 * Holds only the locale resolver and no other state, so one instance can map any number of items.
 */
class LocalizedTicketMapper(
        private val localePreferences: LocaleResolver
) : Mapper<TicketMetadata?, TicketInfoEntity>() {

    /**
     * A null metadata still yields a TicketInfoEntity with every string empty, because each field
     * access is a safe call and mapTicketInfo defaults nulls to empty.
     */
    override fun mapFrom(metadata: TicketMetadata?): TicketInfoEntity {
        // Read once per call so the standard and VIP tickets are both built from the same
        // language.
        val locale = localePreferences.getCurrentLocale()

        // The locale is compared with each Language id in turn and the first match wins; a locale
        // equal to Language.Catalan.id selects the Catalan url, price and copy for both tickets.
        return when {
            locale == Language.English.id -> {
                TicketInfoEntity(
                        mapTicketInfo(
                                metadata?.standardTicketUrlEnglish,
                                metadata?.standardTicketPriceEnglish,
                                metadata?.standardTicketCopyEnglish),
                        mapTicketInfo(
                                metadata?.vipTicketUrlEnglish,
                                metadata?.vipTicketPriceEnglish,
                                metadata?.vipTicketCopyEnglish))
            }
            locale == Language.Catalan.id -> {
                TicketInfoEntity(
                        mapTicketInfo(
                                metadata?.standardTicketUrlCatalan,
                                metadata?.standardTicketPriceCatalan,
                                metadata?.standardTicketCopyCatalan),
                        mapTicketInfo(
                                metadata?.vipTicketUrlCatalan,
                                metadata?.vipTicketPriceCatalan,
                                metadata?.vipTicketCopyCatalan))
            }
            locale == Language.Spanish.id -> {
                TicketInfoEntity(
                        mapTicketInfo(
                                metadata?.standardTicketUrlSpanish,
                                metadata?.standardTicketPriceSpanish,
                                metadata?.standardTicketCopySpanish),
                        mapTicketInfo(
                                metadata?.vipTicketUrlSpanish,
                                metadata?.vipTicketPriceSpanish,
                                metadata?.vipTicketCopySpanish))
            }
            locale == Language.French.id -> {
                TicketInfoEntity(
                        mapTicketInfo(
                                metadata?.standardTicketUrlFrench,
                                metadata?.standardTicketPriceFrench,
                                metadata?.standardTicketCopyFrench),
                        mapTicketInfo(
                                metadata?.vipTicketUrlFrench,
                                metadata?.vipTicketPriceFrench,
                                metadata?.vipTicketCopyFrench))
            }
            else -> {
                // Locales other than English, Catalan, Spanish and French throw instead of falling
                // back, so adding a language needs a new branch here and in the overload below.
                throw IllegalArgumentException("Unrecognised locale $locale")
            }
        }
    }

    /**
     * Same selection as the override above, but over FixtureMetadata, whose fields carry the same
     * names; keep the two in step when changing a branch.
     */
    fun mapFrom(metadata: FixtureMetadata?): TicketInfoEntity {
        val locale = localePreferences.getCurrentLocale()

        return when {
            locale == Language.English.id -> {
                TicketInfoEntity(
                        mapTicketInfo(
                                metadata?.standardTicketUrlEnglish,
                                metadata?.standardTicketPriceEnglish,
                                metadata?.standardTicketCopyEnglish),
                        mapTicketInfo(
                                metadata?.vipTicketUrlEnglish,
                                metadata?.vipTicketPriceEnglish,
                                metadata?.vipTicketCopyEnglish))
            }
            locale == Language.Catalan.id -> {
                TicketInfoEntity(
                        mapTicketInfo(
                                metadata?.standardTicketUrlCatalan,
                                metadata?.standardTicketPriceCatalan,
                                metadata?.standardTicketCopyCatalan),
                        mapTicketInfo(
                                metadata?.vipTicketUrlCatalan,
                                metadata?.vipTicketPriceCatalan,
                                metadata?.vipTicketCopyCatalan))
            }
            locale == Language.Spanish.id -> {
                TicketInfoEntity(
                        mapTicketInfo(
                                metadata?.standardTicketUrlSpanish,
                                metadata?.standardTicketPriceSpanish,
                                metadata?.standardTicketCopySpanish),
                        mapTicketInfo(
                                metadata?.vipTicketUrlSpanish,
                                metadata?.vipTicketPriceSpanish,
                                metadata?.vipTicketCopySpanish))
            }
            locale == Language.French.id -> {
                TicketInfoEntity(
                        mapTicketInfo(
                                metadata?.standardTicketUrlFrench,
                                metadata?.standardTicketPriceFrench,
                                metadata?.standardTicketCopyFrench),
                        mapTicketInfo(
                                metadata?.vipTicketUrlFrench,
                                metadata?.vipTicketPriceFrench,
                                metadata?.vipTicketCopyFrench))
            }
            else -> {
                throw IllegalArgumentException("Unrecognised locale $locale")
            }
        }
    }

    /**
     * Replaces each null with an empty string, so metadata with a url and copy but no price gives
     * an empty price. The constructor receives price first, then url, then copy, which is not this
     * method's own parameter order.
     */
    private fun mapTicketInfo(url: String?, price: String?, copy: String?): TicketEntity {
        return TicketEntity(
                (price ?: ""),
                (url ?: ""),
                (copy ?: ""))
    }
}
