package app.di5;

/**
 * The companion of Dependencies: one shared instance, reached through Dependencies.Companion.
 */
public final class DependencyRegistry {
   public static final DependencyRegistry instance = new DependencyRegistry();

   private DependencyRegistry() {
   }
}
