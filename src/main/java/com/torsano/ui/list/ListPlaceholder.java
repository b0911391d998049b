/*
 * Declares a final class with no members of its own.
 */
package com.torsano.ui.list;

public final class ListPlaceholder {
}
