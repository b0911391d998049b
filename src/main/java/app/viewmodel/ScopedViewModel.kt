package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The view model of [modelClass] kept under [key] in [owner] (the composition's owner when null),
 * made by the factory that [factory] gives the first time.
 */
@Composable
fun <T : ViewModel> scopedViewModel(
    modelClass: Class<T>,
    owner: ViewModelStoreOwner?,
    key: String,
    factory: () -> ViewModelProvider.Factory,
): T = viewModel(modelClass, owner ?: checkNotNull(LocalViewModelStoreOwner.current), key, factory())
