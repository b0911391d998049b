/*
 * Handles a tap on one option button in the search filter dialog. It looks up the option bound to
 * the tapped view and writes it into the owner's filter state. It then has the dialog update the
 * selection across all three button maps. The kind value picks the field that changes: 0 sets the
 * sort order, 1 sets the content type, and any other value sets the date range.
 */
package app.search

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.torsano.ui.search.ContentType
import com.torsano.ui.search.DateRange
import com.torsano.ui.search.SortOrder
import java.util.LinkedHashMap

internal class FilterClickListener(
    private val owner: SearchFilterDialog,
    private val optionViews: Map<out View, *>,
    private val firstMap: Map<SortOrder, AppCompatButton>,
    private val secondMap: Map<ContentType, AppCompatButton>,
    private val thirdMap: Map<DateRange, AppCompatButton>,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // A view with no entry in optionViews gives null, and the copy below falls back to
                // RELEVANCE.
                val selectedSort = optionViews[view] as SortOrder?
                owner.filterState = owner.filterState.copy(sortOrder = selectedSort ?: SortOrder.RELEVANCE)
                SearchFilterDialog.updateButtonSelection(firstMap, secondMap, thirdMap, owner)
            }
            1 -> {
                // A view that is not mapped gives null, which falls back to ContentType.All.
                val selectedContent = optionViews[view] as ContentType?
                owner.filterState = owner.filterState.copy(contentType = selectedContent ?: ContentType.All)
                SearchFilterDialog.updateButtonSelection(firstMap, secondMap, thirdMap, owner)
            }
            else -> {
                // A view that is not mapped gives null, which falls back to DateRange.ALL.
                val selectedDate = optionViews[view] as DateRange?
                owner.filterState = owner.filterState.copy(datePosted = selectedDate ?: DateRange.ALL)
                SearchFilterDialog.updateButtonSelection(firstMap, secondMap, thirdMap, owner)
            }
        }
    }
}
