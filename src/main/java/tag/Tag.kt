package tag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property label Tag displayed text.
 */
@Serializable
@SerialName("com.pl.barcelona.cms_data.models.tag.Tag")
data class Tag(
    @SerialName("id")
    val id: Long = -1,

    @SerialName("label")
    val label: String? = null
)
