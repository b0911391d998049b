/*
 * Gson-mapped address with one optional street value, kept by @Keep.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Address(
        @SerializedName("street")
        val street: String?
)
