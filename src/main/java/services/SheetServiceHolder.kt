package services

/**
 * Holds the provider of the SDK's AppContextHolder; link.ViewModelFactory reads it to build the link
 * screen's view model.
 */
class SheetServiceHolder(@JvmField val appContextProvider: Any)
