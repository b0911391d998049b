/*
 * Implements BracketData while declaring no fields or methods of its own.
 */
package clip3;

public final class EmptyModule implements BracketData {
}
