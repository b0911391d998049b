/*
 * Maps each layout tag of this module to its layout id, the reverse of
 * DataBinderMapperImpl.layoutIds; getLayoutId reads it.
 */
package com.pl.barcelona.subscriptions;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap layoutIdMap;

    static {
        HashMap hashMap = new HashMap(2);
        layoutIdMap = hashMap;
        hashMap.put("layout/fragment_products_0", 2131558652);
        hashMap.put("layout/fragment_subscription_success_0", 2131558664);
    }
}
