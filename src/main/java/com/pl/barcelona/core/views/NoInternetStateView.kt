package com.pl.barcelona.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container shown in place of the content while there is no connection; its layout gives its
 * children.
 */
class NoInternetStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
