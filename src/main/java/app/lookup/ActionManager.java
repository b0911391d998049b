package app.lookup;

import java.util.HashMap;

/**
 * Layout ids of the cms_domain module by their "layout/name_0" tag; the module binds no layouts.
 */
public final class ActionManager {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
}
