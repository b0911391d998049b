/*
 * Bottom sheet state for a sheet opened by the delegate for a URL.
 */
package app.pager

data class OpenByDelegateState(
    val url: String
) : BottomSheetState() {
    override fun toString(): String = "OpenByDelegate(url=$url)"
}
