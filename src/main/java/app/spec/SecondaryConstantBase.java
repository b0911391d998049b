/*
 * An abstract d_2 subclass that only forwards its int to the superclass constructor.
 */
package app.spec;

public abstract class SecondaryConstantBase extends com.bumptech.glide.d_2 {
    public SecondaryConstantBase(int i) {
        super(i);
    }
}
