package app.insets

/**
 * Left, top, right and bottom sizes in pixels.
 */
data class Spacing(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        val EMPTY = Spacing(0, 0, 0, 0)
    }
}
