package com.pl.barcelona.data.quiz

import app.content.model.TagsItem
import U7.b_2

/**
 * Every property is nullable and defaults to null, so callers must handle any field being absent.
 * The question and tag lists may also hold null items.
 */
data class QuizResponse(@b_2("id") val id: Int? = null,
                        @b_2("contentReferences") val contentReferences: List<Any?>? = null,
                        @b_2("endMessage") val endMessage: String? = null,
                        @b_2("language") val language: String? = null,
                        @b_2("leadMedia") val leadMedia: Media? = null,
                        @b_2("questions") val questions: List<QuestionResponse?>? = null,
                        @b_2("quizType") val quizType: String? = null,
                        @b_2("settings") val settings: Settings2? = null,
                        @b_2("status") val status: String? = null,
                        @b_2("subtitle") val subtitle: String? = null,
                        @b_2("summary") val summary: String? = null,
                        @b_2("tags") val tags: List<Int?>? = null,
                        @b_2("tagObjects") val tagsObjects: List<TagsItem?>? = null,
                        @b_2("title") val title: String? = null)
