/*
 * Holds the optional per-language ticket prices, purchase URLs and button labels for a standard
 * and a VIP tier, plus one social stream value, as Gson reads them from hyphenated JSON keys.
 * Every property is a nullable String that defaults to null, so a key absent from the JSON leaves
 * its property null. TicketMetadata names the same class, so both names refer to one type.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

/**
 * Each group has four languages, keyed by the suffixes en, ca, es and fr. Gson matches JSON keys
 * by the SerializedName strings, not by property names, so renaming a property keeps parsing
 * intact while editing a string changes which key is read. The VIP URL keys use the prefix
 * vip-premium, unlike the vip- prefix of the VIP price and label keys.
 */
data class Metadata(
    @SerializedName("standard-ticket-price-en") val standardTicketPriceEnglish: String? = null,
    @SerializedName("standard-ticket-price-ca") val standardTicketPriceCatalan: String? = null,
    @SerializedName("standard-ticket-price-es") val standardTicketPriceSpanish: String? = null,
    @SerializedName("standard-ticket-price-fr") val standardTicketPriceFrench: String? = null,
    @SerializedName("vip-ticket-price-en") val vipTicketPriceEnglish: String? = null,
    @SerializedName("vip-ticket-price-ca") val vipTicketPriceCatalan: String? = null,
    @SerializedName("vip-ticket-price-es") val vipTicketPriceSpanish: String? = null,
    @SerializedName("vip-ticket-price-fr") val vipTicketPriceFrench: String? = null,
    @SerializedName("standard-ticket-url-en") val standardTicketUrlEnglish: String? = null,
    @SerializedName("standard-ticket-url-ca") val standardTicketUrlCatalan: String? = null,
    @SerializedName("standard-ticket-url-es") val standardTicketUrlSpanish: String? = null,
    @SerializedName("standard-ticket-url-fr") val standardTicketUrlFrench: String? = null,
    @SerializedName("vip-premium-ticket-url-en") val vipTicketUrlEnglish: String? = null,
    @SerializedName("vip-premium-ticket-url-ca") val vipTicketUrlCatalan: String? = null,
    @SerializedName("vip-premium-ticket-url-es") val vipTicketUrlSpanish: String? = null,
    @SerializedName("vip-premium-ticket-url-fr") val vipTicketUrlFrench: String? = null,

    @SerializedName("standard-button-copy-en") val standardTicketCopyEnglish: String? = null,
    @SerializedName("standard-button-copy-ca") val standardTicketCopyCatalan: String? = null,
    @SerializedName("standard-button-copy-es") val standardTicketCopySpanish: String? = null,
    @SerializedName("standard-button-copy-fr") val standardTicketCopyFrench: String? = null,
    @SerializedName("vip-button-copy-en") val vipTicketCopyEnglish: String? = null,
    @SerializedName("vip-button-copy-ca") val vipTicketCopyCatalan: String? = null,
    @SerializedName("vip-button-copy-es") val vipTicketCopySpanish: String? = null,
    @SerializedName("vip-button-copy-fr") val vipTicketCopyFrench: String? = null,
    @SerializedName("social-stream-match") val socialStream: String? = null,
)

/** The name that the ticket mappers use for these fields. */
typealias TicketMetadata = Metadata
