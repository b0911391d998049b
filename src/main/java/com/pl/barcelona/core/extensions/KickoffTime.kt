package com.pl.barcelona.core.extensions

import android.content.Context
import android.widget.TextView

/**
 * Shows a kickoff time in the given format, for example "%s h" and "18:30" give "18:30 h".
 */
fun showKickoffTime(textView: TextView, context: Context, format: String, time: String) {
    textView.text = String.format(context.resources.configuration.locales[0], format, time)
}
