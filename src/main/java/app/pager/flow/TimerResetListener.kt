package app.pager.flow

/** A story page whose progress timer the pager restarts when the stories are reloaded. */
interface TimerResetListener {
    fun resetTimer()
}
