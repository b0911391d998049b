package com.torsano

import android.os.Parcelable

/**
 * A media loading event sent to the app while a story, clip or sheet opens: started, finished or
 * failed.
 */
sealed class CardEvent : Parcelable
