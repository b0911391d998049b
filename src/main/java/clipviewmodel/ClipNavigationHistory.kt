package clipviewmodel

import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRoute

/**
 * The clip list routes shown so far, oldest first; the route content compares each route with it.
 */
class ClipNavigationHistory {
    val routes: MutableList<ClipListRoute> = mutableListOf()
}
