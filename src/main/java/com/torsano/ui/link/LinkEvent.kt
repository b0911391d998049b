package com.torsano.ui.link

/** What the link screen's view model asks the screen to do. */
enum class LinkEvent { EXIT }
