/*
 * Wraps one AtomicInteger, starting at zero, whose updates stay atomic across threads.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {

	public final AtomicInteger counter = new AtomicInteger(0);
}
