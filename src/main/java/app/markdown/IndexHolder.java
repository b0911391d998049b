/*
 * Immutable wrapper around a single int index fixed at construction.
 */
package app.markdown;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
