/*
 * Two shared instances, FIRST and SECOND, both built with 3, so only reference identity separates
 * them.
 */
package app.spec;

public final class SpecConstant extends ConstantBase {
    public static final SpecConstant FIRST = new SpecConstant(3);
    public static final SpecConstant SECOND = new SpecConstant(3);

    public SpecConstant(int i) {
        super(i);
    }
}
