/*
 * Cleans up after a Compose disposable effect: when the effect is disposed, both focus items it
 * was built with are removed from the focus manager it holds.
 */
package app.clip.ui;

import ui.focus.ComposeFocusItem;
import ui.focus.FocusManager;

import androidx.compose.runtime.DisposableEffectResult;

public final class DualIndexedDisposable implements DisposableEffectResult {
   public final FocusManager target;
   public final ComposeFocusItem first;
   public final ComposeFocusItem second;
   /**
    * Selects a branch in dispose, but every value, including any outside 0 and 1, removes the same
    * two items.
    */
   public final int kind;

   public DualIndexedDisposable(FocusManager target, ComposeFocusItem first, ComposeFocusItem second, int kind) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void dispose() {
      // A null manager skips removal entirely; otherwise first is removed before second.
      switch(this.kind) {
      case 0: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.first);
            manager.removeItem(this.second);
            return;
         }
         break;
      }
      case 1: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.first);
            manager.removeItem(this.second);
            return;
         }
         break;
      }
      default: {
         FocusManager manager = this.target;
         if (manager != null) {
            manager.removeItem(this.first);
            manager.removeItem(this.second);
            return;
         }
      }
      }

   }
}
