package com.pl.barcelona.nam_domain

/**
 * The NAM widgets that the app builds natively; widgetId is the widget's identifier in NAM.
 */
enum class NamWidgetKey(val widgetId: String) {
    StorytellerStories("storyteller-stories"),
    StorytellerClips("storyteller-clips"),
    LiveMatchTakeOver("live-match-take-over"),
    MembershipBenefit("membership-benefit"),
    SliderMenuButton("slider-menu-button"),
    CustomGreeting("custom-greeting"),
    ChampionsLeagueBracketPath("champions-league-bracket-path"),
    AvatarGridIcon("avatar-grid-icon"),
    StorytellerCard("storyteller-card"),
}
