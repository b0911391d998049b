package com.pl.barcelona.account.profile.components

import com.pl.barcelona.nam_data.widgets.BenefitWidgetData
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.NamWidgetType

class MemberBenefitsList {
    companion object {
        /**
         * Three sample benefits. The first two set DisplayForPremium and the third sets
         * DisplayForFreemium, so both flags appear. Tile params hold strings, so each flag is
         * stored as "true" through true.toString(). Each title also appears as BenefitTitle, so
         * changing one without the other makes them disagree.
         */
        val demoData =
            listOf(
                BenefitWidgetData(
                    NamWidgetEntity(
                        title = "Early Access to Tickets",
                        "",
                        tileParams =
                            mapOf(
                                NamParamKey.BenefitTitle.id to "Early Access to Tickets",
                                NamParamKey.BenefitSubtitle.id to "Exclusive 48Hr Pre-sale",
                                NamParamKey.DisplayForPremium.id to true.toString(),
                            ),
                    ),
                    NamWidgetType.Default,
                ),
                BenefitWidgetData(
                    NamWidgetEntity(
                        title = "Football Tickets",
                        "",
                        tileParams =
                            mapOf(
                                NamParamKey.BenefitTitle.id to "Football Tickets",
                                NamParamKey.BenefitSubtitle.id to "10% off",
                                NamParamKey.DisplayForPremium.id to true.toString(),
                            ),
                    ),
                    NamWidgetType.Default,
                ),
                BenefitWidgetData(
                    NamWidgetEntity(
                        title = "Basketball Tickets",
                        "",
                        tileParams =
                            mapOf(
                                NamParamKey.BenefitTitle.id to "Basketball Tickets",
                                NamParamKey.BenefitSubtitle.id to "5% off",
                                NamParamKey.DisplayForFreemium.id to true.toString(),
                            ),
                    ),
                    NamWidgetType.Default,
                ),
            )
    }
}
