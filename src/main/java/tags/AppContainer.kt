package tags

import com.pl.barcelona.data.AppStringIds

/**
 * The display names of the content category tags.
 */
object AppContainer {
    /**
     * The string id that names the team of a category tag label, or -1 for a label that names no
     * team.
     */
    fun getTagStringId(label: String?): Int = when (label) {
        "content-category-first-team" -> AppStringIds.category_first_team
        "content-category-women" -> AppStringIds.category_barca_women
        "content-category-barca-b" -> AppStringIds.category_barca_b
        "content-category-handball" -> AppStringIds.category_handball
        "content-category-roller-hockey" -> AppStringIds.category_roller_hockey
        "content-category-youth" -> AppStringIds.category_youth
        "content-category-basketball" -> AppStringIds.category_basketball
        "content-category-barca-u19" -> AppStringIds.category_barca_u19a
        "content-category-futsal" -> AppStringIds.category_futsal
        else -> -1
    }
}
