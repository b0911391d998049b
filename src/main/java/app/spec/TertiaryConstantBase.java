/*
 * An abstract d_2 subclass that only forwards its int to the superclass constructor.
 */
package app.spec;

public abstract class TertiaryConstantBase extends com.bumptech.glide.d_2 {
    public TertiaryConstantBase(int i) {
        super(i);
    }
}
