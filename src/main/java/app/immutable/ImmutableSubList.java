/*
 * Shows a window of an immutable list without copying. Each index is checked against the window
 * size and shifted by offset into source. Nested subList calls make a new view on the same source
 * with the offsets added, so views never stack.
 */
package app.immutable;

import app.async.Preconditions;

import java.util.List;

import kotlin.collections.AbstractList;

public final class ImmutableSubList extends AbstractList {
    public final androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList source;
    public final int offset;
    public final int size;

    public ImmutableSubList(androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList source, int fromIndex, int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        // The range is checked against the source's size before size is computed from it.
        Preconditions.checkRange(fromIndex, toIndex, source.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkIndex(index, size);
        return source.get(offset + index);
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkRange(fromIndex, toIndex, size);
        int base = offset;
        // Example: a view with offset 2 asked for subList(1, 3) becomes a view of source indices 3
        // until 5.
        return new ImmutableSubList(source, base + fromIndex, base + toIndex);
    }

}
