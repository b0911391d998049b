package app.attributes

/**
 * The current user's attributes: the custom attributes sent with each request and the categories
 * the user follows.
 */
interface AttributesRepository {
    fun getCustomAttributes(): Map<String, String>

    fun setCustomAttribute(key: String, data: String?)

    suspend fun setAttributes(attributes: List<String>)

    suspend fun removeAttributes(attributes: List<String>)
}
