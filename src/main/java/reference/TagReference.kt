package reference

import kotlinx.serialization.Serializable

/**
 * A tag referenced by a CMS property value.
 */
@Serializable
data class TagReference(val id: String? = null)
