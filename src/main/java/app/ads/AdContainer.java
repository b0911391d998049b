/*
 * Mutable holder for a single ClipViewModel, null until assigned.
 */
package app.ads;

import app.clip.viewmodel2.ClipViewModel;

public final class AdContainer {
   public ClipViewModel adUnit;

   public AdContainer() {
   }
}
