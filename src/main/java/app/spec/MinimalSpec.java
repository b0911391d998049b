/*
 * A single shared instance, built by passing 3 to the d_2 constructor.
 */
package app.spec;

public final class MinimalSpec extends com.bumptech.glide.d_2 {
    public static final MinimalSpec INSTANCE = new MinimalSpec(3);

    public MinimalSpec(int i) {
        super(i);
    }
}
