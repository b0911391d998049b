/*
 * Holds one card collection mapper, fixed at construction, with no behaviour of its own.
 */
package cards2;

import app.cards.CardCollectionMapper;

public final class ServiceHolder {
   public final CardCollectionMapper repository;

   public ServiceHolder(CardCollectionMapper repository) {
      this.repository = repository;
   }
}
