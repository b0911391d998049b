package com.pl.barcelona.core.util

import com.pl.barcelona.data.common.FcbUrls

object AssetsUtil {

    /**
     * The two sizes of a club badge; each gives the badge URL of a team's Opta id.
     */
    enum class BadgeImageType {
        LOW_RES,
        HI_RES;

        fun getUrl(optaId: String): String = when (this) {
            LOW_RES -> FcbUrls.getBadgeLowResUrl(optaId)
            HI_RES -> FcbUrls.getBadgeHiResUrl(optaId)
        }
    }
}
