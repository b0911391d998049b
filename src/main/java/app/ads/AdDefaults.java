/*
 * Holds one shared ConstantValue created once by the static initializer.
 */
package app.ads;

import ui.theme.ConstantValue;

public abstract class AdDefaults {
   public static final ConstantValue defaultThreadPolicy;

   static {
      defaultThreadPolicy = new ConstantValue(11);
   }
}
