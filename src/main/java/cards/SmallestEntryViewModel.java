/*
 * Keeps a map of scores and publishes, as a read-only state flow, the key with the smallest score
 * when that score is below 500. The selection changes only when selectSmallest is called, not when
 * scores changes.
 */
package cards;

import androidx.lifecycle.ViewModel;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SmallestEntryViewModel extends ViewModel {
    public final MutableStateFlow<String> selectedKey = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<String> selectedKeyFlow;
    public final MutableStateFlow<Map<String, Float>> scores = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    /**
     * Strict upper bound: a smallest score of exactly 500 selects nothing.
     */
    public final float threshold = 500.0f;

    public SmallestEntryViewModel() {
        this.selectedKeyFlow = FlowKt.asStateFlow(selectedKey);
    }

    /** Selects the key with the smallest score, or none if that score is not below the threshold. */
    public final void selectSmallest() {
        Iterator iterator = ((Map)this.scores.getValue()).entrySet().iterator();
        Object smallest;
        // An empty map leaves no candidate, so the selection later becomes null.
        if (!iterator.hasNext()) {
            smallest = null;
        } else {
            smallest = iterator.next();
            if (iterator.hasNext()) {
                float smallestValue = ((Number)((Map.Entry)smallest).getValue()).floatValue();
                do {
                    Object candidate = iterator.next();
                    float candidateValue = ((Number)((Map.Entry)candidate).getValue()).floatValue();
                    // The comparison is strict, so on a tie the entry iterated first is kept; for
                    // example, with a=3 then b=3 the key stays a.
                    if (Float.compare(smallestValue, candidateValue) > 0) {
                        smallest = candidate;
                        smallestValue = candidateValue;
                    }
                } while (iterator.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry)smallest;
        // Example: {a=600, b=420} finds b at 420, which is below 500, so b is selected; {a=600}
        // finds a, but 600 is not below 500, so null is set.
        String key = entry != null && ((Number)entry.getValue()).floatValue() < this.threshold ? (String)entry.getKey() : null;
        this.selectedKey.setValue(key);
    }
}
