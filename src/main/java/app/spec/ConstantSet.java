/*
 * Nine shared instances, all built with the same argument 3, so they can only be told apart by
 * reference. They are created in declaration order, which does not follow the numbers in their
 * names.
 */
package app.spec;

public final class ConstantSet extends SecondaryConstantBase {
    public static final ConstantSet SLOT_ONE = new ConstantSet(3);
    public static final ConstantSet SLOT_TWO = new ConstantSet(3);
    public static final ConstantSet SLOT_FIVE = new ConstantSet(3);
    public static final ConstantSet SLOT_SEVEN = new ConstantSet(3);
    public static final ConstantSet SLOT_NINE = new ConstantSet(3);
    public static final ConstantSet SLOT_SIX = new ConstantSet(3);
    public static final ConstantSet SLOT_EIGHT = new ConstantSet(3);
    public static final ConstantSet SLOT_FOUR = new ConstantSet(3);
    public static final ConstantSet SLOT_THREE = new ConstantSet(3);

    public ConstantSet(int i) {
        super(i);
    }
}
