// Stand-in for the Didomi consent SDK (io.didomi.sdk, no registry serves it): thrown when the SDK is used before it is ready.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {
    public DidomiNotReadyException() {
        super("Didomi SDK is not ready");
    }
}
