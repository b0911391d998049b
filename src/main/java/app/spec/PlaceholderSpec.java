/*
 * A single shared instance, built by passing 3 to the d_2 constructor.
 */
package app.spec;

public final class PlaceholderSpec extends com.bumptech.glide.d_2 {
    public static final PlaceholderSpec INSTANCE = new PlaceholderSpec(3);

    public PlaceholderSpec(int i) {
        super(i);
    }
}
