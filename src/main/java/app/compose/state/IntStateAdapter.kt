package app.compose.state

import androidx.compose.runtime.MutableIntState

class IntStateAdapter(
    private val state: MutableIntState,
    private val readListener: () -> Unit,
) : MutableIntState {
    /**
     * Plain reads go straight to the state; only intValue notifies readListener.
     */
    override var value: Int
        get() = state.value
        set(value) {
            intValue = value
        }

    // Notifies the listener before every read of the int value.
    override var intValue: Int
        get() {
            readListener()
            return state.intValue
        }
        set(value) {
            state.intValue = value
        }

    override fun component1(): Int = value

    override fun component2(): (Int) -> Unit = { value = it }

    companion object
}
