package app.tornerix

/**
 * A screen that an article link leads to; each kind of destination is a subclass.
 */
abstract class AppUtils

/** The name that the action handler uses for a link destination. */
typealias AnswerSlot = AppUtils
