package reference

import kotlinx.serialization.Serializable

/**
 * A content item referenced by a CMS property value: its id and, optionally, a label.
 */
@Serializable
data class ContentReference(val id: String? = null, val label: String? = null)
