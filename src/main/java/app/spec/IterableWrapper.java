/*
 * An Iterable whose iterator depends on kind. Kind 0 walks an EnumSerialDescriptor through
 * ChildViewIterator, and every other value wraps source, a c_2, in a b_2.
 */
package app.spec;

import app.markers.MappedMarker;
import app.serialization.EnumSerialDescriptor;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MappedMarker {
    public final int kind;
    public final Object source;

    public IterableWrapper(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new ChildViewIterator((EnumSerialDescriptor) this.source);
            default:
                // Throws ClassCastException if source does not match the type that kind expects.
                // Each call returns a new iterator.
                kotlin.text.c_2 input = (kotlin.text.c_2) this.source;
                return new kotlin.text.b_2(input);
        }
    }
}
