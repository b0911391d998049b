/*
 * Holds the news list screen's navigation arguments and rebuilds them from a Bundle. The three
 * string arguments are required, while both flags fall back to true, in the constructor and when
 * the bundle lacks them. Equality, hashing and printing are written by hand so that the tags array
 * is compared, hashed and shown by its contents.
 */
package com.pl.barcelona.news.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewsListFragmentArgs(
    val teamTag: String,
    val title: String,
    val tags: Array<String>,
    val enableHero: Boolean = true,
    val enableFeatured: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsListFragmentArgs {
            // Set before any read so that values unparcelled from the bundle resolve classes
            // through this class's loader.
            bundle.classLoader = NewsListFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value fail with different messages,
            // because getString alone returns null in both cases.
            if (!bundle.containsKey("teamTag")) {
                throw IllegalArgumentException("Required argument \"teamTag\" is missing and does not have an android:defaultValue")
            }
            val teamTag: String = bundle.getString("teamTag")
                ?: throw IllegalArgumentException("Argument \"teamTag\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("tags")) {
                throw IllegalArgumentException("Required argument \"tags\" is missing and does not have an android:defaultValue")
            }
            val tags: Array<String> = bundle.getStringArray("tags")
                ?: throw IllegalArgumentException("Argument \"tags\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title: String = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // This default of true must stay in step with the constructor default, or navigating
            // without the flag would behave differently from constructing the args directly.
            val enableHero: Boolean = if (bundle.containsKey("enableHero")) {
                bundle.getBoolean("enableHero")
            } else {
                true
            }
            val enableFeatured: Boolean = if (bundle.containsKey("enableFeatured")) {
                bundle.getBoolean("enableFeatured")
            } else {
                true
            }
            return NewsListFragmentArgs(teamTag, title, tags, enableHero, enableFeatured)
        }
    }

    /**
     * A data class compares arrays by reference, so without this override two args whose equal
     * tags sit in separate arrays would be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as NewsListFragmentArgs

        if (teamTag != other.teamTag) return false
        if (!tags.contentEquals(other.tags)) return false
        if (title != other.title) return false
        if (enableHero != other.enableHero) return false
        if (enableFeatured != other.enableFeatured) return false

        return true
    }

    /**
     * Uses contentHashCode for tags so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = teamTag.hashCode()
        result = 31 * result + tags.contentHashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + enableHero.hashCode()
        result = 31 * result + enableFeatured.hashCode()
        return result
    }

    override fun toString(): String =
        "NewsListFragmentArgs(teamTag=$teamTag, tags=${tags.contentToString()}, title=$title, enableHero=$enableHero, enableFeatured=$enableFeatured)"
}
