/*
 * Builds tag filter expressions as plain strings: quoted tag names joined by an operator and
 * wrapped in parentheses. Both expressions are built once, when the object is first used.
 */
package com.pl.barcelona.data.common

internal object TagExpressions {

    const val OPEN_GROUP_OPERATOR = "("
    const val CLOSE_GROUP_OPERATOR = ")"
    const val TAGS_SEPARATION = ","
    const val AND_OPERATOR = "and"
    const val OR_OPERATOR = "or"

    /**
     * Wraps the value in double quotes as-is, without escaping anything inside it.
     */
    fun quote(string: String) = "\"$string\""

    /**
     * Operators are appended with no spaces around them. The result starts
     * ("content-category-first-team"or"content-category-women"or and ends
     * "content-category-futsal"), nine quoted tags in all.
     */
    var ALL_TEAMS_TAG_EXPRESSION = buildString {
        append(OPEN_GROUP_OPERATOR)
        append(quote("content-category-first-team"))
        append(OR_OPERATOR)
        append(quote("content-category-women"))
        append(OR_OPERATOR)
        append(quote("content-category-youth"))
        append(OR_OPERATOR)
        append(quote("content-category-handball"))
        append(OR_OPERATOR)
        append(quote("content-category-basketball"))
        append(OR_OPERATOR)
        append(quote("content-category-roller-hockey"))
        append(OR_OPERATOR)
        append(quote("content-category-barca-b"))
        append(OR_OPERATOR)
        append(quote("content-category-barca-u19"))
        append(OR_OPERATOR)
        append(quote("content-category-futsal"))
        append(CLOSE_GROUP_OPERATOR)
    }

    /**
     * Same list and layout as ALL_TEAMS_TAG_EXPRESSION without the first-team tag, giving eight
     * quoted tags joined by or.
     */
    var ALL_OTHER_TEAMS_TAG_EXPRESSION = buildString {
        append(OPEN_GROUP_OPERATOR)
        append(quote("content-category-women"))
        append(OR_OPERATOR)
        append(quote("content-category-youth"))
        append(OR_OPERATOR)
        append(quote("content-category-handball"))
        append(OR_OPERATOR)
        append(quote("content-category-basketball"))
        append(OR_OPERATOR)
        append(quote("content-category-roller-hockey"))
        append(OR_OPERATOR)
        append(quote("content-category-barca-b"))
        append(OR_OPERATOR)
        append(quote("content-category-barca-u19"))
        append(OR_OPERATOR)
        append(quote("content-category-futsal"))
        append(CLOSE_GROUP_OPERATOR)
    }
}
