package app.pager

/** A change of the page shown in the story pager. */
interface PageChangeEvent
