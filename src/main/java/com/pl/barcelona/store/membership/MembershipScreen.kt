/*
 * Renders the membership screen from the view model's state: a black full-size box shows a loading
 * card, an error card with retry, or the membership card. Retry and the card's button both go back
 * through setAction. Retry sends NoMembership.instance, and the button sends OnCtaClicked carrying
 * the current activity. MembershipContent turns the promo into a title, a benefit list and a
 * button label chosen by subscription and sign-in state.
 */
package com.pl.barcelona.store.membership

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import promo.data.PromoEntity
import com.pl.barcelona.R
import com.pl.barcelona.store.components.MembershipCard
import com.pl.barcelona.store.components.ErrorMembershipCard
import com.pl.barcelona.store.components.LoadingMembershipCard
import com.pl.barcelona.store.components.MembershipData
import user.ProfileEntity

@Composable
fun MembershipScreen(
    viewModel: MembershipViewModel
) {
    // collectAsState recomposes this screen every time the view model publishes a new state.
    val state by viewModel.screenState.collectAsState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Branches are checked top to bottom: loading wins over everything, then an error, then a
        // missing promo, then missing membership data. This order means the !! below only run when
        // promo and membership are both set. Example: isLoading false, error null, promo set and
        // membership null shows the error card.
        when {

            state.isLoading -> {
                MembershipLoadingState()
            }

            state.error != null -> {
                // Retry is handled by the view model setting isLoading and fetching the promo
                // again.
                MembershipErrorState(
                    onRetry = {
                        viewModel.setAction(NoMembership.instance)
                    }
                )
            }

            state.promo == null -> {
                MembershipErrorState(
                    onRetry = {
                        viewModel.setAction(NoMembership.instance)
                    }
                )
            }

            state.membership == null -> {
                MembershipErrorState(
                    onRetry = {
                        viewModel.setAction(NoMembership.instance)
                    }
                )
            }

            else -> {
                // isLoading is true only for a user who is present but not subscribed. A user with
                // isSubscribed false gives true, while no user, or a subscribed user, gives false.
                MembershipContent(
                    promo = state.promo!!,
                    user = state.user,
                    isSubscribed = state.isSubscribed,
                    isPurchasing = state.isPurchasing,
                    isLoading = state.user?.let { user ->
                        !state.isSubscribed
                    } ?: false,
                    membership = state.membership!!,
                    onAction = viewModel::setAction,
                )
            }
        }
    }
}

@Composable
fun MembershipLoadingState() {
    LoadingMembershipCard()
}

@Composable
fun MembershipErrorState(onRetry: () -> Unit) {
    ErrorMembershipCard(onClick = { onRetry() })
}

@Composable
fun MembershipContent(
    promo: PromoEntity,
    user: ProfileEntity?,
    isSubscribed: Boolean,
    isPurchasing: Boolean,
    isLoading: Boolean,
    membership: MembershipData,
    onAction: (AbstractMembershipItem) -> Unit,
) {
    val programTitle = promo.title
    // Each non-blank line of the description becomes one benefit, so "A\n\nB" gives ["A", "B"].
    val benefits = promo.description.split("\n").filter { it.isNotBlank() }
    // The label is chosen in order: subscribed first, then a present user, then the text for no
    // user.
    val actionText = if (isSubscribed) {
        stringResource(id = R.string.loading_membership_button)
    } else if (user != null) {
        stringResource(R.string.membership_fan_activation_advertisement_toc_link)
    } else {
        stringResource(R.string.fan_activation_advertisement_cta_text)
    }
    val context = LocalContext.current
    // This cast throws if the composition's context is not an Activity; the activity is passed on
    // in OnCtaClicked for the billing flow.
    val activity = context as Activity

    // The privacy policy is shown only to non-subscribers, and the card is disabled while a
    // purchase is running.
    MembershipCard(
        title = programTitle,
        membershipData = membership,
        backgroundImageUrl = promo.imageUrl,
        benefits = benefits,
        showPrivacyPolicy = !isSubscribed,
        isMember = isSubscribed,
        isEnabled = !isPurchasing,
        buttonText = actionText,
        onClick = {
            onAction(
                OnCtaClicked(activity)
            )
        }
    )
}
