/*
 * Builds a PorterDuff filter that tints in SRC_ATOP mode with the black_main color. The color is
 * resolved from the context of host.e, which must be an EmptyStateView or the cast throws
 * ClassCastException.
 */
package app.colorfilter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import app.adapter2.DelegatingHolder
import com.kaltura.android.exoplayer2.o_2
import com.pl.barcelona.R
import com.pl.barcelona.core.views.EmptyStateView

class ColorFilterProvider(
    val host: o_2
) : DelegatingHolder(21, false) {

    override fun create(): Any {
        val view = host.e as EmptyStateView
        return PorterDuffColorFilter(ContextCompat.getColor(view.context, R.color.black_main), PorterDuff.Mode.SRC_ATOP)
    }
}
