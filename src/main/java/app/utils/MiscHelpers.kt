package app.utils

/**
 * A screen that a deep link resolves to; each kind of destination is a subclass.
 */
abstract class MiscHelpers
