/*
 * Maps read-state JSON strings to enum values; each label holds the same string as its serial
 * name.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class ReadStatus(val label: String) {

    @SerialName("read")
    READ("read"),

    @SerialName("unread")
    UNREAD("unread")
}
