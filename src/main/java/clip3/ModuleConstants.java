/*
 * Two shared ConstantValue instances, created once from the numbers 22 and 23.
 */
package clip3;

import ui.theme.ConstantValue;

public abstract class ModuleConstants {
   public static final ConstantValue PRIMARY_TYPE = new ConstantValue(22);
   public static final ConstantValue SECONDARY_TYPE = new ConstantValue(23);
}
