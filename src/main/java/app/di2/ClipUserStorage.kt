package app.di2

import android.content.Context

/**
 * The Storyteller user's on-device storage, made from the application context.
 */
class ClipUserStorage(val context: Context)
