package com.pl.barcelona.teldator.confirm

import androidx.lifecycle.ViewModel

/**
 * View model variable of the prediction confirmation layout (PredictionListBinding.vm).
 */
class ConfirmViewModel : ViewModel()
