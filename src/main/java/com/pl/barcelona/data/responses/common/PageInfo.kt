package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

data class PageInfo2(
    @SerializedName("numEntries")
    val numEntries: Int? = null,
    @SerializedName("numPages")
    val numPages: Int? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null
) {
    /**
     * Overrides the generated form only to print the name PageInfo instead of PageInfo2.
     */
    override fun toString(): String =
        "PageInfo(numEntries=$numEntries, numPages=$numPages, page=$page, pageSize=$pageSize)"
}
