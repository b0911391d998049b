package app.device

import android.content.Context
import android.content.res.Configuration

/** True on screens of the large size class and up (tablets). */
fun isLargeScreen(context: Context): Boolean =
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE
