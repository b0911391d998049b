package app.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The content of a live-blog quote widget: the quoted text.
 */
@Parcelize
data class SelriTiaQuote(
    val text: String?
) : Parcelable
