// Stand-in for Google Play's in-app billing service interface (IInAppBillingService AIDL, version 3): billing is not rebuilt; every purchase request is refused as unpaid (billing unavailable).
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IInAppBillingService {

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub {

        /** The store is not available: every request fails. */
        public static IInAppBillingService asInterface(IBinder binder) {
            return new IInAppBillingService() {
                @Override
                public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
                        throws RemoteException {
                    throw new RemoteException("Billing unavailable");
                }

                @Override
                public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
                    throw new RemoteException("Billing unavailable");
                }
            };
        }
    }
}
