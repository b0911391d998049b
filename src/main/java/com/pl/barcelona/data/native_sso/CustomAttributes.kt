/*
 * Holds profile attributes read from JSON by Gson, mapping each oddly cased key, such as
 * PhotoUrl__c or ClaveSoci, onto a Kotlin property; every field is nullable, so an absent key
 * leaves it null.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker renaming properties that Gson finds by reflection.
 */
@Keep
data class CustomAttributes(
    @SerializedName("contact_id") val contactId: String?,
    @SerializedName("memberUuid") val memberUuid: String?,
    @SerializedName("createdDate") val createdDate: String?,
    @SerializedName("PhotoUrl__c") val photoUrl: String?,
    @SerializedName("Avatar") val avatarUrl: String?,
    @SerializedName("Contact_FirstName") val contactFirstName: String?,
    @SerializedName("Contact_LastName") val contactLastName: String?,
    @SerializedName("Contact_Premium") val isPremium: Boolean?,
    @SerializedName("IsSoci") val isSoci: Boolean?,
    @SerializedName("ClaveSoci") val sociKey: String?,
    @SerializedName("AccountId") val salesforceAccountId: String?
)
