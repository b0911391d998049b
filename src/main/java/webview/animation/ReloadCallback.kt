package webview.animation

/**
 * Something that can load its screen's data again.
 */
interface ReloadCallback {
    fun reload()
}
