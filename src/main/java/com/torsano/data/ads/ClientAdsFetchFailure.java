/*
 * Unchecked exception reporting a client ad fetch error; INSTANCE is one shared copy.
 */
package com.torsano.data.ads;

public final class ClientAdsFetchFailure extends RuntimeException {
    public static final ClientAdsFetchFailure INSTANCE = new ClientAdsFetchFailure();

    public ClientAdsFetchFailure() {
        super("Error fetching client ads");
    }
}
