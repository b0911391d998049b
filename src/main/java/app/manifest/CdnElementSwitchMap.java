/*
 * Builds a table that turns each CdnParsableResponseHeader.Element constant into a small fixed
 * case number, indexed by the constant's ordinal, so that a switch can branch on those numbers.
 * The table is filled once, in the static initializer, when the class is first loaded.
 */
package app.manifest;

import com.npaw.youbora.lib6.comm.transform.resourceparse.cdn.CdnParsableResponseHeader;

// Ordinal lookup table for switches over CdnParsableResponseHeader.Element.
public abstract class CdnElementSwitchMap {
    /**
     * Sized to the enum's current number of constants; any slot not assigned below stays 0, which
     * is none of the case numbers 1 to 5.
     */
    public static final int[] $SwitchMap$com$npaw$valnora$lib6$comm$transform$resourceparse$cdn$CdnParsableResponseHeader$Element = new int[CdnParsableResponseHeader.Element.values().length];

    static {
        // Each assignment has its own try block, so if a constant is absent at run time, its
        // NoSuchFieldError is swallowed and only that entry is skipped; Host gets 1, and so on in
        // order up to Name, which gets 5.
        try {
            $SwitchMap$com$npaw$valnora$lib6$comm$transform$resourceparse$cdn$CdnParsableResponseHeader$Element[CdnParsableResponseHeader.Element.Host.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$npaw$valnora$lib6$comm$transform$resourceparse$cdn$CdnParsableResponseHeader$Element[CdnParsableResponseHeader.Element.Type.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$npaw$valnora$lib6$comm$transform$resourceparse$cdn$CdnParsableResponseHeader$Element[CdnParsableResponseHeader.Element.HostAndType.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$npaw$valnora$lib6$comm$transform$resourceparse$cdn$CdnParsableResponseHeader$Element[CdnParsableResponseHeader.Element.TypeAndHost.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$npaw$valnora$lib6$comm$transform$resourceparse$cdn$CdnParsableResponseHeader$Element[CdnParsableResponseHeader.Element.Name.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
