package com.torsano.ui.list

/** Ids of the clips whose user activity was already reported to the delegate; guarded by this object. */
object BaseCardView {
    val ids = HashSet<String>()

    fun addId(id: String) = synchronized(this) { ids.add(id) }
}
