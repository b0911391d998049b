/*
 * Holds current and previous indices, an active flag and an untyped items slot, built either from
 * block parsers or from an index plus a mode.
 */
package app.markdown;

import androidx.compose.foundation.lazy.grid.v_2;
import androidx.compose.foundation.lazy.layout.K_2;
import app.parser.AbstractBlockParser;

public final class LazyItemHolder implements androidx.compose.foundation.lazy.o_2, v_2 {
    public boolean active;
    public int currentIndex;
    public Object items;
    public int previousIndex;

    public LazyItemHolder(AbstractBlockParser... items) {
        this.currentIndex = -1;
        this.previousIndex = -1;
        this.active = false;
        this.items = items;
    }

    public LazyItemHolder(int currentIndex, int i) {
        // Mode 2 fills items with a new collection backed by a 16-slot array; any other mode
        // leaves items null and active false.
        switch (i) {
            case 2:
                this.currentIndex = currentIndex;
                this.previousIndex = -1;
                this.items = new androidx.compose.runtime.collection.d_2(new K_2[16]);
                return;
            default:
                this.currentIndex = currentIndex;
                this.previousIndex = -1;
                return;
        }
    }
}
