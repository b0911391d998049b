/*
 * Cleans up after a Compose disposable effect by removing the single focus item it was given from
 * the focus manager it holds once the effect is disposed.
 */
package app.clip.ui;

import ui.focus.ComposeFocusItem;
import ui.focus.FocusManager;

import androidx.compose.runtime.DisposableEffectResult;

public final class IndexedDisposable implements DisposableEffectResult {
   public final FocusManager target;
   public final ComposeFocusItem key;
   /**
    * Chooses a branch in dispose; values 0 through 6 and every other value all lead to the same
    * removal of key.
    */
   public final int kind;

   /**
    * Stores the manager, key and kind as given without checking them; a null manager is allowed
    * and handled in dispose.
    */
   public IndexedDisposable(FocusManager target, ComposeFocusItem key, int kind) {
      this.kind = kind;
      this.target = target;
      this.key = key;
   }

   @Override
   public final void dispose() {
      // When target is null no branch removes anything and dispose returns without effect; with a
      // manager, exactly one removeItem call is made per dispose, whatever kind holds.
      switch(this.kind) {
      case 0: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.key);
            return;
         }
         break;
      }
      case 1: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.key);
            return;
         }
         break;
      }
      case 2: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.key);
            return;
         }
         break;
      }
      case 3: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.key);
            return;
         }
         break;
      }
      case 4: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.key);
            return;
         }
         break;
      }
      case 5: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.key);
            return;
         }
         break;
      }
      case 6: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.key);
            return;
         }
         break;
      }
      default: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.key);
            return;
         }
      }
      }

   }
}
