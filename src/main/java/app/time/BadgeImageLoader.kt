package app.time

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.drametor.entities.footballdata.common.Team
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType

/**
 * Loads club badges into image views.
 */
object BadgeImageLoader {

    /**
     * Loads the badge of the given Opta id, or fallbackUrl when there is no id.
     */
    @JvmStatic
    fun load(
        optaId: String?,
        fallbackUrl: String,
        imageView: ImageView,
        type: BadgeImageType,
        placeholder: Drawable?,
        listener: RequestListener<Drawable>?,
    ) {
        val url = optaId?.takeIf { it.isNotBlank() }?.let { type.getUrl(it) } ?: fallbackUrl
        Glide.with(imageView).load(url).placeholder(placeholder).listener(listener).into(imageView)
    }

    @JvmStatic
    fun load(team: Team, imageView: ImageView, type: BadgeImageType) =
        load(team.altIds?.opta, "", imageView, type, null, null)
}
