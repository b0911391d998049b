package com.torsano.domain.clips;

/**
 * Thrown when no clips are found.
 */
public final class NoClipsFoundException extends RuntimeException {
    static {
        // Builds and discards an instance when the class is first initialized.
        new NoClipsFoundException();
    }

    public NoClipsFoundException() {
        super("No clips found");
    }
}
