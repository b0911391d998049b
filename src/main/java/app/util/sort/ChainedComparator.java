package app.util.sort;

import java.util.Comparator;

/**
 * Compares with the first comparator and falls back to the second one on ties.
 */
public final class ChainedComparator implements Comparator {
   public final Comparator first;
   public final Comparator second;

   public ChainedComparator(Comparator first, Comparator second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final int compare(Object left, Object right) {
      int result = this.first.compare(left, right);
      // Both comparators must be non-null. second runs only for pairs that first ranks equal.
      return result == 0 ? this.second.compare(left, right) : result;
   }
}
