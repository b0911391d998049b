package app.compose.state

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.V_2

class IntStateAdapter(
    private val state: ParcelableSnapshotMutableIntState,
    private val readListener: () -> Unit,
) : V_2<Int> {
    /**
     * Plain reads go straight to the state; only o() notifies readListener.
     */
    override fun getValue(): Int = state.value

    override fun b(value: Int) {
        state.b(value)
    }

    /**
     * b and d both write through state.b, and setValue goes through d.
     */
    override fun d(value: Int) {
        state.b(value)
    }

    // Notifies the listener before every read of the int value.
    override fun o(): Int {
        readListener()
        return state.o()
    }

    override fun setValue(value: Int) {
        d(value)
    }

    companion object
}
