/*
 * Implements OpenTicketUrl while declaring no fields or methods of its own.
 */
package clip3;

public final class NoOpModule implements OpenTicketUrl {
}
