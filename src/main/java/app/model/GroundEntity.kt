/*
 * Immutable ground record holding its id, city and name.
 */
package app.model

data class GroundEntity(val id: Int, val city: String, val name: String)
