package com.torsano.ui.search

/** The search screen on tablets (SearchNavigator starts it there); its layout resources differ. */
class SearchActivityTablet : SearchActivity()
