/*
 * Value type naming one vertical side of a referenced item: an id, a side index and a reference.
 * Equality and hashing both draw on all three fields, and d_2 reads the index as -2 start, -1 end,
 * 0 left and 1 right.
 */
package androidx.constraintlayout.compose;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

public final class VerticalAnchor {

        public final Object id;
        /** Index of the anchor. */
        public final int index;
        public final c_2 reference;

        public VerticalAnchor(Object id, int index, c_2 reference) {
            this.id = id;
            this.index = index;
            this.reference = reference;
        }

        @Override
        public final boolean equals(Object other) {
            // A null id throws NullPointerException here, because equals is called on this
            // anchor's id.
            return this == other
                    || (other instanceof VerticalAnchor
                            && id.equals(((VerticalAnchor) other).id)
                            && index == ((VerticalAnchor) other).index
                            && reference.equals(((VerticalAnchor) other).reference));
        }

        @Override
        public final int hashCode() {
            // Starts from id's hash times 31, folds the index in through a_2.c, and then adds the
            // reference's hash.
            return a_2.c(index, id.hashCode() * 31, 31) + reference.hashCode();
        }

        @Override
        public final String toString() {
            return "VerticalAnchor(id=" + id + ", index=" + index + ", reference=" + reference + ')';
        }
    }
