package com.pl.barcelona.teldator.main

import androidx.lifecycle.ViewModel

/**
 * View model variable of the match guess layout (MatchGuessBinding.vm).
 */
class MainViewModel : ViewModel()
