package app.ui.quiz

import android.view.View
import app.search.SearchFilterDialog
import events.FilterChanged
import kotlinx.coroutines.flow.update

/**
 * Click listener shared by the quiz view and the search filter dialog; [kind] selects which of the two [target] is.
 */
internal class DialogClickListener<T : Any>(
    private val target: T,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 treats target as QuizViewBinder, any other value as SearchFilterDialog; a
        // mismatched target throws ClassCastException on click.
        when (kind) {
            0 -> with(target as QuizViewBinder) { clickCallback?.invoke() }
            else -> with(target as SearchFilterDialog) {
                // Closes without changes when the chosen filter is already the selected one
                if (viewModel.selectedFilter.value == pendingFilter) {
                    dismiss()
                } else {
                    // The new filter is stored before FilterChanged is posted and before the
                    // dialog closes.
                    viewModel.selectedFilter.value = pendingFilter
                    viewModel.filterEvents.post(FilterChanged)
                    filterApplied = true
                    viewModel.filtersChanged.update { true }
                    dismiss()
                }
            }
        }
    }

}
