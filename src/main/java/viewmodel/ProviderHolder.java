/*
 * Wraps the ProviderSet that ViewModelFactory's kind-0 branch unpacks in create.
 */
package viewmodel;

public final class ProviderHolder {
   public final ProviderSet dependencies;

   public ProviderHolder(ProviderSet dependencies) {
      this.dependencies = dependencies;
   }
}
