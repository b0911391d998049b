/*
 * Static helpers that throw on null references or out-of-range indices, plus a
 * search-filter-to-text helper and a one-element set builder; the private constructor keeps the
 * class from being instantiated.
 */
package app.async;

import java.util.Collections;
import java.util.Set;

/** Argument and index checks used by the hand-written providers and collections. */
public final class Preconditions {
    private Preconditions() {
    }

    /** A search filter as the analytics report it: its content type and date range. */
    public static String filterToString(com.torsano.ui.search.SearchFilter filter) {
        // Joins the content type's serialized value and the date range's value as two key=value
        // pairs split by an ampersand, e.g. contentType=X&datePosted=Y.
        return "contentType=" + filter.getContentType().getSerializedValue() + "&datePosted=" + filter.getDatePosted().getValue();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        if (reference == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return reference;
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }

    /**
     * An empty range passes, and toIndex may equal size: with size 5, (2, 5) and (3, 3) pass,
     * while (3, 2) and (0, 6) throw.
     */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
    }

    /**
     * The set returned is immutable, so adding to it throws.
     */
    public static <T> Set<T> setOf(T element) {
        return Collections.singleton(element);
    }
}
