package com.pl.barcelona.nam_domain

/**
 * The NAM pages the app loads widgets for; id is the page's id in the NAM repository.
 */
enum class NamScreen(val id: String) {
    Home("home"),
    HomeSliderMenu("home-slider-menu"),
    AvatarsGrid("avatars-grid"),
    ChampionsLeagueBracket("champions-league-bracket"),
    MembershipBenefits("membership-benefits"),
}
