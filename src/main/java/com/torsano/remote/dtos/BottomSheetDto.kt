/*
 * Serializable bottom sheet description with three nullable fields and no defaults; equality and
 * hashing are hand-written over all three, so instances with equal values work alike as map or set
 * keys.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
class BottomSheetDto(
    val internalTitle: String?,
    val url: String?,
    val size: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetDto) return false
        if (internalTitle != other.internalTitle) return false
        if (url != other.url) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so the result stays defined when any field is missing.
        var result = internalTitle?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomSheetDto(internalTitle=$internalTitle, url=$url, size=$size)"
    }
}
