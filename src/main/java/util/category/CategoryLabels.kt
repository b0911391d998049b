package util.category

import com.pl.barcelona.R

/**
 * The string resource that names a content category tag, or -1 when the tag is not a category.
 * Tags are matched exactly, as the CMS sends them.
 */
fun label(tag: String?): Int = when (tag) {
    "content-category-first-team" -> R.string.category_first_team
    "content-category-women" -> R.string.category_barca_women
    "content-category-barca-b" -> R.string.category_barca_b
    "content-category-handball" -> R.string.category_handball
    "content-category-roller-hockey" -> R.string.category_roller_hockey
    "content-category-youth" -> R.string.category_youth
    "content-category-basketball" -> R.string.category_basketball
    "content-category-barca-u19" -> R.string.category_barca_u19a
    "content-category-futsal" -> R.string.category_futsal
    "content-category-football" -> R.string.category_football
    "content-tag-best-of-the-best" -> R.string.category_best_of_the_best
    else -> -1
}
