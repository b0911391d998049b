package com.pl.barcelona.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pl.barcelona.R
import user.UserEntity

/**
 * The user's place in the toolbar: a signed-in user's avatar, which opens the profile, or, with no
 * user, a sign-in button and the settings of a signed-out user. It shows nothing until a screen gives
 * it its user (setUser) and the actions.
 */
class UserStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onOpenSignIn: () -> Unit = {}
    private var onOpenProfile: () -> Unit = {}
    private var onOpenSignedOutSettings: () -> Unit = {}

    private val avatar = ImageView(context).apply {
        contentDescription = context.getString(R.string.user_state_profile)
        setOnClickListener { onOpenProfile() }
    }
    private val signIn = Button(context).apply {
        setText(R.string.user_state_sign_in)
        setOnClickListener { onOpenSignIn() }
    }
    private val settings = ImageView(context).apply {
        contentDescription = context.getString(R.string.user_state_settings)
        setImageResource(R.drawable.user_state_settings_icon)
        setOnClickListener { onOpenSignedOutSettings() }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(avatar, LayoutParams(size, size))
        addView(signIn)
        addView(settings, LayoutParams(size, size))
        listOf(avatar, signIn, settings).forEach { it.visibility = GONE }
    }

    /** Shows the avatar of a signed-in user (a profile is present), else sign-in and settings. */
    fun setUser(user: UserEntity) {
        val profile = user.profile
        avatar.visibility = if (profile != null) VISIBLE else GONE
        signIn.visibility = if (profile == null) VISIBLE else GONE
        settings.visibility = if (profile == null) VISIBLE else GONE
        if (profile != null) {
            Glide.with(avatar)
                .load(profile.thumbnailUrl)
                .placeholder(R.drawable.user_state_avatar_placeholder)
                .error(R.drawable.user_state_avatar_placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(avatar)
        }
    }

    fun setOnOpenSignIn(action: () -> Unit) {
        onOpenSignIn = action
    }

    fun setOnOpenProfile(action: () -> Unit) {
        onOpenProfile = action
    }

    fun setOnOpenSignedOutSettings(action: () -> Unit) {
        onOpenSignedOutSettings = action
    }
}
