package app.di2

import androidx.lifecycle.ViewModel

/**
 * The base of the SDK's view models: each one runs its work in viewModelScope and releases it in
 * onCleared.
 */
abstract class BaseViewModel : ViewModel()
