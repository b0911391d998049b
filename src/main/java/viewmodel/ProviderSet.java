/*
 * Three Provider3 handles that ViewModelFactory reads, in field order, as an EventFlow, a
 * StoryPlayer and a PreferenceService, casting each get result.
 */
package viewmodel;

import app.inject.Provider3;

public final class ProviderSet {
   public final Provider3 dataProvider;
   public final Provider3 domainProvider;
   public final Provider3 uiProvider;

   public ProviderSet(Provider3 dataProvider, Provider3 domainProvider, Provider3 uiProvider) {
      this.dataProvider = dataProvider;
      this.domainProvider = domainProvider;
      this.uiProvider = uiProvider;
   }
}
