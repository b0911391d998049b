package app.pager

/** A navigation that the story pager's view model asks its screen to carry out. */
interface NavigationAction
