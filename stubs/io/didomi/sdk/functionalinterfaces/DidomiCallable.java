// Stand-in for the Didomi consent SDK (io.didomi.sdk, no registry serves it): work to run once the SDK is ready.
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable {
    void call() throws Exception;
}
