package com.pl.barcelona.data.user_update

import androidx.annotation.Keep
import U7.b_2

/**
 * Keep stops shrinking from removing or renaming this class and its fields.
 */
@Keep
data class UserUpdateBody(
    @b_2("xSFID_ModifiedUser__c" ) val modifiedUser : Boolean,
    @b_2("PhotoUrl__c" ) val photoUrl : String,
    @b_2("FirstName" ) val firstName : String,
    @b_2("LastName" ) val lastName : String
)
