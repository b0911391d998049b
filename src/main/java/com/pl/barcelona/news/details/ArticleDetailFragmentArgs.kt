/*
 * Rebuilds the screen's arguments from a navigation Bundle: articleId must be present, while a
 * missing isNotification falls back to false.
 */
package com.pl.barcelona.news.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleDetailFragmentArgs(
        val articleId: Long,
        val isNotification: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleDetailFragmentArgs {
            // Set before any read so the Bundle unparcels its values with this class's loader.
            bundle.classLoader = ArticleDetailFragmentArgs::class.java.classLoader
            if (bundle.containsKey("articleId")) {
                val articleId = bundle.getLong("articleId")
                val isNotification = if (bundle.containsKey("isNotification")) {
                    bundle.getBoolean("isNotification")
                } else {
                    false
                }
                return ArticleDetailFragmentArgs(articleId, isNotification)
            }
            // Reached only when articleId is absent, whatever isNotification holds.
            throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
        }
    }
}
