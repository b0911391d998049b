package state.singleton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.factories.ReaderDependencies

/**
 * Makes the instant sheet's view model from the sheet's [dependencies]: the sheet repository, the
 * user activity reporter and the analytics context the sheet was opened with.
 */
class ViewModelFactory(private val dependencies: ReaderDependencies) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        InstantSheetViewModel(
            InstantSheetService(dependencies.settings.get()),
            dependencies.sessionProvider.get(),
            dependencies.extras as HashMap<String, String>?,
        ) as T
}
