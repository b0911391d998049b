package com.torsano.ui.pager.pages

// True only when the second and third flags are set and the other three are not.
val combineFive: suspend (Boolean, Boolean, Boolean, Boolean, Boolean) -> Boolean =
    { first, second, third, fourth, fifth ->
        second && !first && third && !fourth && !fifth
    }
