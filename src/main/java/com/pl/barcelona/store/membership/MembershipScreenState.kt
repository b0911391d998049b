/*
 * Holds everything the membership screen renders as one immutable value that the view model
 * replaces through copy. It starts in the loading state with nothing fetched and an empty price.
 */
package com.pl.barcelona.store.membership

import promo.data.PromoEntity
import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.store.components.MembershipData
import api.response.ErrorState
import user.ProfileEntity

data class MembershipScreenState(
    val isLoading: Boolean = true,
    val isPurchasing: Boolean = false,
    val error: ErrorState? = null,
    val promo: PromoEntity? = null,
    val membership: MembershipData? = null,
    val user: ProfileEntity? = null,
    val isSubscribed: Boolean = false,
    val price: String = "",
) : SsoEventMarker
