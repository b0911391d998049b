/*
 * Holds a single mutable static field, ANONYMOUS_RESOURCE, which starts as null.
 */
package org.jivesoftware.smack;

public class Globals {
	public static String ANONYMOUS_RESOURCE = null;

}
