/*
 * Lists six font weights, each holding its numeric weight from 400 to 900 in steps of 100.
 */
package com.torsano.domain.entities.theme.builders

enum class StorytellerFontWeight(val weight: Int) {
    /** Weight 400. */
    REGULAR(400),

    /** Weight 500. */
    MEDIUM(500),

    /** Weight 600. */
    SEMI_BOLD(600),

    /** Weight 700. */
    BOLD(700),

    /** Weight 800. */
    HEAVY(800),

    /** Weight 900. */
    BLACK(900),
}
