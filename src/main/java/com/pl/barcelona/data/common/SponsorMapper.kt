/*
 * Picks which Sponsor to show for a content item from its tag labels. Labels are checked in a
 * fixed priority order and the first match wins. A null list, an empty list or no known label all
 * give NullSponsor. Some labels map to EmptySponsor or to a SponsorPreset value rather than to a
 * named sponsor.
 */
package com.pl.barcelona.data.common

import app.content.model.TagsItem
import api.response.Mapper
import promo.data.AsistenciaSponsor
import promo.data.SponsorPreset
import promo.data.CupraSponsor
import promo.data.EmptySponsor
import promo.data.NikeSponsor
import promo.data.NullSponsor
import promo.data.Pes2018Sponsor
import promo.data.Pes2020Sponsor
import promo.data.RakutenSponsor
import promo.data.Sponsor
import promo.data.StanleySponsor

class SponsorMapper : Mapper<List<TagsItem>?, Sponsor>() {

    override fun mapFrom(list: List<TagsItem>?): Sponsor {
        // The early return is needed because hasLabel below reads the list without null checks.
        if (list == null) return NullSponsor

        // Tag labels are compared after trimming surrounding whitespace.
        fun hasLabel(label: String) = list.any { it.label?.trim() == label }

        // Branches run top to bottom, so a list tagged with both "content-sponsor-nike" and
        // "content-sponsor-cupra" yields NikeSponsor. An empty list fails every branch and falls
        // through to NullSponsor. Items whose label is null never match.
        return when {
            list.isNotEmpty() && hasLabel("content-sponsor-1xbet") -> EmptySponsor
            list.isNotEmpty() && hasLabel("matchday-challenge-sponsor") -> EmptySponsor
            list.isNotEmpty() && hasLabel("content-sponsor-asistencia") -> AsistenciaSponsor
            list.isNotEmpty() && hasLabel("content-sponsor-audi") -> SponsorPreset.DEFAULT
            list.isNotEmpty() && hasLabel("content-sponsor-konami") -> SponsorPreset.HIDDEN
            list.isNotEmpty() && hasLabel("content-sponsor-pes2018") -> Pes2018Sponsor
            list.isNotEmpty() && hasLabel("content-sponsor-pes2020") -> Pes2020Sponsor
            list.isNotEmpty() && hasLabel("content-sponsor-rakuten") -> RakutenSponsor
            list.isNotEmpty() && hasLabel("content-sponsor-stanley") -> StanleySponsor
            list.isNotEmpty() && hasLabel("content-sponsor-nike") -> NikeSponsor
            list.isNotEmpty() && hasLabel("content-sponsor-cupra") -> CupraSponsor
            // Checked last, so any sponsor label above outranks it, and the disabled preset
            // applies only when no sponsor tag is present.
            list.isNotEmpty() && hasLabel("content-match-countdown-app") -> SponsorPreset.DISABLED
            else -> NullSponsor
        }
    }
}
