/*
 * Gson model of one sort order read from JSON, where each value comes with a Boolean set flag, and
 * any missing key stays null.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

/**
 * parameterName is Any?, so Gson fills it with whatever JSON type arrives, for example a number as
 * a Double.
 */
data class Order(
    @SerializedName("direction")
    val direction: String? = null,
    @SerializedName("parameterName")
    val parameterName: Any? = null,
    @SerializedName("setDirection")
    val setDirection: Boolean? = null,
    @SerializedName("setParameterName")
    val setParameterName: Boolean? = null,
    @SerializedName("setViewCountTimeWindowSeconds")
    val setViewCountTimeWindowSeconds: Boolean? = null,
    @SerializedName("viewCountTimeWindowSeconds")
    val viewCountTimeWindowSeconds: Int? = null
)
