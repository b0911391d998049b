/*
 * Turns content category tags into display labels read from Android string resources.
 * getTextForCategory answers in the current locale and returns null for tags it does not know.
 * getTeamNameInEnglishForAnalytics switches the given Resources to English, reads the label,
 * switches back, and returns an empty string for unknown tags. Both methods compare the incoming
 * tag with the constants in CategoryTextIds, so a tag must match one of those strings exactly,
 * case included.
 */
package com.pl.barcelona.data.common

import android.content.res.Resources
import com.pl.barcelona.data.AppStringIds
import java.util.Locale

class CategoryTextResolver(private val resources: Resources) {
    /**
     * Reads in whichever locale resources holds at call time; any tag not listed below, an empty
     * string included, yields null.
     */
    fun getTextForCategory(categoryTag: String): String? {
        return when(categoryTag) {
            CategoryTextIds.WOMEN -> resources.getString(AppStringIds.category_barca_women)
            CategoryTextIds.YOUTH -> resources.getString(AppStringIds.category_youth)
            CategoryTextIds.BARCA_B -> resources.getString(AppStringIds.category_barca_b)
            CategoryTextIds.FUTSAL -> resources.getString(AppStringIds.category_futsal)
            CategoryTextIds.FIRST_TEAM -> resources.getString(AppStringIds.category_first_team)
            CategoryTextIds.HANDBALL -> resources.getString(AppStringIds.category_handball)
            CategoryTextIds.ROLLER_HOCKEY -> resources.getString(AppStringIds.category_roller_hockey)
            CategoryTextIds.BSKET -> resources.getString(AppStringIds.category_basketball)
            CategoryTextIds.FOOTBALL -> resources.getString(AppStringIds.category_football)
            CategoryTextIds.BARCA_U_19A -> resources.getString(AppStringIds.category_barca_u19a)
            // This tag uses the content-tag prefix rather than content-category.
            CategoryTextIds.BEST_OF_THE_BEST -> resources.getString(AppStringIds.category_best_of_the_best)
            else -> null
        }
    }

    /**
     * Replacing the locale only in this case to get category names in English
     */
    fun getTeamNameInEnglishForAnalytics(categoryTag: String): String {
        // Saves the first locale of the current list so the original language can be put back
        // after the lookup.
        val currentLocale = resources.configuration.locales[0]
        resources.configuration.setLocale(Locale("en"))
        // Setting the locale alone does not change lookups; updateConfiguration applies it so the
        // getString calls below return English.
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        // Lists fewer tags than getTextForCategory: futsal, roller hockey and basketball are
        // absent here and come back as an empty string.
        val teamName = when(categoryTag) {
            CategoryTextIds.WOMEN -> resources.getString(AppStringIds.category_barca_women)
            CategoryTextIds.YOUTH -> resources.getString(AppStringIds.category_youth)
            CategoryTextIds.BARCA_B -> resources.getString(AppStringIds.category_barca_b)
            CategoryTextIds.FIRST_TEAM -> resources.getString(AppStringIds.category_first_team)
            CategoryTextIds.HANDBALL -> resources.getString(AppStringIds.category_handball)
            CategoryTextIds.BARCA_U_19A -> resources.getString(AppStringIds.category_barca_u19a)
            CategoryTextIds.FOOTBALL -> resources.getString(AppStringIds.category_football)
            CategoryTextIds.BEST_OF_THE_BEST -> resources.getString(AppStringIds.category_best_of_the_best)
            else -> ""
        }
        //it will restore config back to original
        resources.configuration.setLocale(currentLocale)
        // Reapplies the saved locale so later getString calls on these resources return the user's
        // language again.
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        return teamName
    }
}

/**
 * Private to this file, so only the resolver above compares tags against these exact strings.
 */
private object CategoryTextIds {
    //first team
    const val FIRST_TEAM = "content-category-first-team"

    //women
    const val WOMEN = "content-category-women"

    //b
    const val BARCA_B = "content-category-barca-b"

    //handball
    const val HANDBALL = "content-category-handball"

    //roller-hockey
    const val ROLLER_HOCKEY = "content-category-roller-hockey"

    //youth
    const val YOUTH = "content-category-youth"

    //basketball
    const val BSKET = "content-category-basketball"

    //barcau19
    const val BARCA_U_19A = "content-category-barca-u19"

    //futsal
    const val FUTSAL = "content-category-futsal"

    //football
    const val FOOTBALL = "content-category-football"

    //best of the best
    const val BEST_OF_THE_BEST = "content-tag-best-of-the-best"
}
