/*
 * Gson model of paging metadata; nothing here checks that numPages agrees with numEntries and
 * pageSize.
 */
package com.pl.barcelona.data.responses.common

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("numEntries")
    val numEntries: Int? = null,
    @SerializedName("numPages")
    val numPages: Int? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null
)
