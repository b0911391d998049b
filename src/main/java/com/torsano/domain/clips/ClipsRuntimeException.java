/*
 * Unchecked exception with no message or members of its own.
 */
package com.torsano.domain.clips;

public final class ClipsRuntimeException extends RuntimeException {}
