/*
 * Four shared instances, FIRST to FOURTH, each built with the same argument 3 through
 * TertiaryConstantBase, so they differ only by reference.
 */
package app.spec;

public final class TertiaryConstantSet extends TertiaryConstantBase {
    public static final TertiaryConstantSet FIRST = new TertiaryConstantSet(3);
    public static final TertiaryConstantSet SECOND = new TertiaryConstantSet(3);
    public static final TertiaryConstantSet THIRD = new TertiaryConstantSet(3);
    public static final TertiaryConstantSet FOURTH = new TertiaryConstantSet(3);

    public TertiaryConstantSet(int i) {
        super(i);
    }
}
