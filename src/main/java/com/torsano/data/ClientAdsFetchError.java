/*
 * Unchecked exception for a failed client ad fetch, with a shared INSTANCE.
 */
package com.torsano.data;

public final class ClientAdsFetchError extends RuntimeException {
    public static final ClientAdsFetchError INSTANCE = new ClientAdsFetchError();

    public ClientAdsFetchError() {
        super("Error fetching client ads");
    }
}
