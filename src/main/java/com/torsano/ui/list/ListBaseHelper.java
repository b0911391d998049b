/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package com.torsano.ui.list;

public abstract class ListBaseHelper {
}
