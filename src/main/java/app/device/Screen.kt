package app.device

import android.content.Context
import com.pl.barcelona.R

/** True on tablet-sized screens (smallest width 600dp and up). */
fun isLargeScreen(context: Context): Boolean = context.resources.getBoolean(R.bool.isLargeScreen)
