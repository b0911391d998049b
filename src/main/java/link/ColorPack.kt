/*
 * Bundles five color ints for the link screen and builds single-color tints from two of them.
 */
package link

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

internal data class ColorPack(
  @ColorInt
  val primary: Int,
  @ColorInt
  val secondary: Int,
  @ColorInt
  val background: Int,
  @ColorInt
  val progress: Int,
  @ColorInt
  val progressBackground: Int
) {

  /**
   * Computed once from the constructor values, so copy() builds new tints.
   */
  val primaryTint = ColorStateList.valueOf(primary)
  val secondaryTint = ColorStateList.valueOf(secondary)
}
