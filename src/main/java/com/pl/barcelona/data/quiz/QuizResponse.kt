/*
 * Gson model for one quiz from QuizApi.getQuiz. Every field is nullable with a null default, so
 * any key missing from the JSON leaves its property null.
 */
package com.pl.barcelona.data.quiz

import app.content.model.TagsItem
import com.google.gson.annotations.SerializedName

/**
 * The tagObjects key maps to the property tagsObjects, so the Kotlin and JSON names differ. The
 * list fields can be null themselves and can also hold null elements.
 */
data class QuizResponse(@SerializedName("id") val id: Int? = null,
                        @SerializedName("contentReferences") val contentReferences: List<Any?>? = null,
                        @SerializedName("endMessage") val endMessage: String? = null,
                        @SerializedName("language") val language: String? = null,
                        @SerializedName("leadMedia") val leadMedia: Media? = null,
                        @SerializedName("questions") val questions: List<QuestionResponse?>? = null,
                        @SerializedName("quizType") val quizType: String? = null,
                        @SerializedName("settings") val settings: Settings2? = null,
                        @SerializedName("status") val status: String? = null,
                        @SerializedName("subtitle") val subtitle: String? = null,
                        @SerializedName("summary") val summary: String? = null,
                        @SerializedName("tags") val tags: List<Int?>? = null,
                        @SerializedName("tagObjects") val tagsObjects: List<TagsItem?>? = null,
                        @SerializedName("title") val title: String? = null)
