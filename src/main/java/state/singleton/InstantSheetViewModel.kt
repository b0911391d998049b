package state.singleton

import androidx.lifecycle.ViewModel
import com.torsano.ui.bottomsheet.BottomSheetConfig
import kotlinx.coroutines.flow.MutableStateFlow

/** Looks sheets up by id; [repository] is the sheet repository it reads. */
class InstantSheetService(val repository: Any)

/**
 * State of one instant sheet: what it shows ([uiState]) and the detent it was last left at.
 * [activityReporter] receives the sheet's user activity; [origin] is the analytics context it was
 * opened with.
 */
class InstantSheetViewModel(
    val sheetService: InstantSheetService,
    val activityReporter: Any,
    val origin: HashMap<String, String>?,
) : ViewModel() {

    val uiState = MutableStateFlow<InstantSheetState>(InstantSheetState.ReadyState)

    /** The detent the sheet was last committed to; HALF until the user moves it. */
    var detent: BottomSheetConfig = BottomSheetConfig.HALF
        private set

    fun updateDetent(detent: BottomSheetConfig) {
        this.detent = detent
    }

    /** Called as the sheet starts hiding; a null detent keeps the last one. */
    fun hideSheet(detent: BottomSheetConfig?) {
        if (detent != null) this.detent = detent
    }
}
