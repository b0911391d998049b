/*
 * Holds shared IndexedProviders for indexes 0, 1 and 2; pollProvider yields
 * RemoveNativeAdPageUseCase objects.
 */
package app.ads2;

public abstract class ProviderRegistry {
    public static final IndexedProvider pollProvider = new IndexedProvider(0);
    public static final IndexedProvider textStateProvider = new IndexedProvider(1);
    public static final IndexedProvider placeholderProvider = new IndexedProvider(2);
}
