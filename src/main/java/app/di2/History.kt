/*
 * Pairs an earlier value with the current one, both of any type.
 */
package app.di2

data class History(val previous: Any?, val current: Any?)
