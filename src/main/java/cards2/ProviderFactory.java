/*
 * Builds a new holder around a card collection mapper on every get call, asking the switching
 * provider for the mapper each time.
 */
package cards2;

import app.cards.CardCollectionMapper;
import app.injection.SwitchingProvider;
import app.providers.Provider2;

public final class ProviderFactory implements Provider2 {
   public final SwitchingProvider source;
   public final int kind;

   public ProviderFactory(SwitchingProvider source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      // A kind of 0 yields a RepositoryHolder; any other value, negative included, yields a
      // ServiceHolder.
      if (kind != 0) {
         CardCollectionMapper mapper = (CardCollectionMapper)this.source.get();
         return new ServiceHolder(mapper);
      } else {
         CardCollectionMapper mapper = (CardCollectionMapper)this.source.get();
         return new RepositoryHolder(mapper);
      }
   }
}
