/*
 * Holds the parsed settings of a categories widget as immutable values. The data class supplies
 * field-wise equals, hashCode and copy, and categories compares by list contents.
 */
package com.pl.barcelona.nam_data.widgets

data class CategoriesWidgetParams(
    val title: String,
    val widgetTitle: String,
    val categories: List<String>,
    val localizeCategories: Boolean,
    val isFeatured: Boolean,
    val displayAsGrid: Boolean,
    val useRoundCells: Boolean,
    val displayMoreButton: Boolean,
    val numberOfItems: Int,
    val displayForLoggedOut: Boolean,
    val displayForFreemium: Boolean,
    val displayForPremium: Boolean,
    val displayForSocios: Boolean
) {
    /**
     * Replaces the default rendering with the label Params and lists all thirteen fields in
     * declaration order.
     */
    override fun toString(): String =
        "Params(title=$title, widgetTitle=$widgetTitle, categories=$categories, " +
            "localizeCategories=$localizeCategories, isFeatured=$isFeatured, displayAsGrid=$displayAsGrid, " +
            "useRoundCells=$useRoundCells, displayMoreButton=$displayMoreButton, numberOfItems=$numberOfItems, " +
            "displayForLoggedOut=$displayForLoggedOut, displayForFreemium=$displayForFreemium, " +
            "displayForPremium=$displayForPremium, displayForSocios=$displayForSocios)"
}
