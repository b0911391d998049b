/*
 * Pairs a name with a boolean value, and the data class supplies equality and copying.
 */
package app.gatekeeper

internal data class GateKeeper(
    val name: String,
    val value: Boolean
)
