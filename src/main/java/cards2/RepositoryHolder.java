/*
 * Wraps one card collection mapper in a final field, set once by the constructor.
 */
package cards2;

import app.cards.CardCollectionMapper;

public final class RepositoryHolder {
   public final CardCollectionMapper repository;

   public RepositoryHolder(CardCollectionMapper repository) {
      this.repository = repository;
   }
}
