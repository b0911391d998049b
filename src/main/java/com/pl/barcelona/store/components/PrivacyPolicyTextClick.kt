/*
 * Handles a tap on the privacy-policy text by looking up string annotations at the tapped
 * character offset. A PRIVACY_POLICY annotation opens a web view with the privacy policy URL and
 * title. A TERMS_AND_CONDITIONS annotation opens the terms URL and title.
 */
package com.pl.barcelona.store.components

import android.content.Context
import com.pl.barcelona.R
import androidx.compose.ui.text.AnnotatedString
import app.navigation.ActivityNavigator
import com.pl.barcelona.data.common.WebUrlProvider

internal class PrivacyPolicyTextClick(
    private val annotatedText: AnnotatedString,
    private val featureNavigator: ActivityNavigator?,
    private val webUrlProvider: WebUrlProvider?,
    private val context: Context,
) : Function1<Int, Unit> {
    override operator fun invoke(offset: Int) {
        // start and end both equal offset, so only annotations covering that one character match,
        // and a tap outside any annotated range does nothing.
        annotatedText.getStringAnnotations(tag = "PRIVACY_POLICY", start = offset, end = offset)
            .firstOrNull()
            ?.let {
                // A null navigator opens nothing, and a null provider yields an empty URL through
                // orEmpty.
                featureNavigator?.openWebView(
                    webUrlProvider?.privacyPolicyUrl.orEmpty(),
                    context.getString(R.string.make_your_subscription_privacy_policy),
                )
            }
        // This lookup runs whatever the first one found, so an offset inside both tags would open
        // both pages.
        annotatedText.getStringAnnotations(tag = "TERMS_AND_CONDITIONS", start = offset, end = offset)
            .firstOrNull()
            ?.let {
                featureNavigator?.openWebView(
                    webUrlProvider?.termsUrl.orEmpty(),
                    context.getString(R.string.make_your_subscription_terms_and_conditions),
                )
            }
    }
}
