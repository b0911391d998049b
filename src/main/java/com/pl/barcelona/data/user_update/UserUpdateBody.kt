/*
 * Gson request body for a user's name and photo update. SerializedName sets each JSON key, and
 * Keep preserves the class under code shrinking.
 */
package com.pl.barcelona.data.user_update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserUpdateBody(
    @SerializedName("xSFID_ModifiedUser__c" ) val modifiedUser : Boolean,
    @SerializedName("PhotoUrl__c" ) val photoUrl : String,
    @SerializedName("FirstName" ) val firstName : String,
    @SerializedName("LastName" ) val lastName : String
)
