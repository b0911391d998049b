package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

/**
 * Either field stays null when the response omits it; callers must check.
 */
data class PagedResult(
    @SerializedName("content")
    val content: List<QuizContent>? = null,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo2? = null
)
