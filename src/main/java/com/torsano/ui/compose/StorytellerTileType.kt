/*
 * Abstract base that gives each tile type a string id, with @Keep holding it through code
 * shrinking.
 */
package com.torsano.ui.compose

import androidx.annotation.Keep

@Keep
abstract class StorytellerTileType(
    val id: String
)
