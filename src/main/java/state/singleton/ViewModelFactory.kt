package state.singleton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.factories.ReaderDependencies
import app.search.SearchViewModel
import com.torsano.ui.search.SearchFragment

/**
 * Makes the view model of the screen it was built for: the instant sheet's from the sheet's
 * [dependencies] (the sheet repository, the user activity reporter and the analytics context the
 * sheet was opened with), or the search screen's from its [fragment]'s search API (kind 7).
 */
class ViewModelFactory private constructor(
    private val dependencies: ReaderDependencies?,
    private val fragment: SearchFragment?,
    val kind: Int,
) : ViewModelProvider.Factory {

    constructor(dependencies: ReaderDependencies) : this(dependencies, null, 0)

    constructor(fragment: SearchFragment, kind: Int) : this(null, fragment, kind)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (if (fragment != null) {
            SearchViewModel(fragment.searchApiHolder)
        } else {
            InstantSheetViewModel(
                InstantSheetService(dependencies!!.settings.get()),
                dependencies.sessionProvider.get(),
                dependencies.extras as HashMap<String, String>?,
            )
        }) as T
}
