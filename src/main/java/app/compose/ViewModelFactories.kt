package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A factory that makes the screen's view model with [create], remembered across compositions. */
@Composable
fun <T : ViewModel> rememberViewModelFactory(create: () -> T): ViewModelProvider.Factory = remember {
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = create() as VM
    }
}
