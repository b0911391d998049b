/*
 * Holds one quiz question page, or the summary page when questionId is null, and writes it to a
 * Parcel in declaration order. The answers and the answered question ids are each written as a
 * count followed by the items. The nullable index gets a 0/1 presence flag first, so a reader can
 * tell null from a real value.
 */
package com.torsano.domain.entities.quiz

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator

/**
 * One question page of a trivia quiz. A page with no questionId is the quiz's summary page.
 */
data class Quiz(
    val questionId: String?,
    val title: String,
    val quizId: String,
    val isSelected: Boolean,
    val question: String,
    val imageUrl: String,
    val index: Int? = null,
    val answers: List<QuizAnswer> = emptyList(),
    val totalQuestions: Int = 0,
    val answeredQuestionIds: Set<String> = emptySet(),
    val isCorrect: Boolean = false,
    val isWrong: Boolean = false,
) : Parcelable {

    /**
     * Only questionId decides this; EMPTY has a null id, so it counts as a summary page.
     */
    val isSummary: Boolean
        get() = questionId == null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        parcel.writeString(title)
        parcel.writeString(quizId)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(question)
        parcel.writeString(imageUrl)
        // The flag comes before the value: null writes just 0, while index 3 writes 1 and then 3.
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        parcel.writeInt(answers.size)
        answers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(totalQuestions)
        parcel.writeInt(answeredQuestionIds.size)
        // The order of the strings in the parcel follows the set's iteration order.
        answeredQuestionIds.forEach { parcel.writeString(it) }
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeInt(if (isWrong) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quiz> = ParcelableCreator(15)

        @JvmField
        val EMPTY = Quiz(null, "", "", false, "", "")
    }
}
