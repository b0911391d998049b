/*
 * Gives the string for a resource id, behind a plain interface.
 */
package api.response

interface ResourceProvider {
    fun loadString(id: Int): String
}
