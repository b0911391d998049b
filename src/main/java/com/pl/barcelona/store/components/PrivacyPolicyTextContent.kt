/*
 * Composes PrivacyPolicyText on invoke and passes it the held colour, navigator, URL provider and
 * context under that function's parameter names. The navigator and provider may be null and are
 * passed on unchanged.
 */
package com.pl.barcelona.store.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.navigation.ActivityNavigator
import com.pl.barcelona.data.common.WebUrlProvider

internal class PrivacyPolicyTextContent(
    private val textColor: Color,
    private val featureNavigator: ActivityNavigator?,
    private val webUrlProvider: WebUrlProvider?,
    private val context: Context,
) {
    @Composable
    operator fun invoke() = PrivacyPolicyText(
        color = textColor,
        navigator = featureNavigator,
        provider = webUrlProvider,
        context = context,
    )
}
