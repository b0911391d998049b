package browser

/**
 * Holds the package of the app that opens Custom Tabs, once it has been found.
 */
object AppContainer {
    var customTabsPackage: String? = null
}
