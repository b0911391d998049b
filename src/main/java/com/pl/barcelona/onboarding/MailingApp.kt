package com.pl.barcelona.onboarding

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import com.pl.barcelona.R

/**
 * A mail app the one-time code can be read in: its name, its icon and the package it is launched
 * from.
 */
data class MailingApp(
    val title: String,
    @DrawableRes val iconRes: Int,
    val packageName: String,
) {
    companion object {
        /** The installed apps that open an inbox, each under its own label. */
        fun installed(context: Context): List<MailingApp> {
            val packageManager = context.packageManager
            val inbox = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
            return packageManager.queryIntentActivities(inbox, 0).map {
                MailingApp(
                    title = it.loadLabel(packageManager).toString(),
                    iconRes = R.drawable.ic_mail_app,
                    packageName = it.activityInfo.packageName,
                )
            }.distinctBy { it.packageName }
        }
    }
}
