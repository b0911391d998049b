/*
 * An empty final class with no members, holding no state or behaviour.
 */
package com.torsano.remote.common.adapters;

public final class ApiAdapterRegistry {
}
