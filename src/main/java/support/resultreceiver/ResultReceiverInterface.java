/*
 * Binder interface carrying the descriptor string that the stub attaches and enforces on incoming
 * calls.
 */
package support.resultreceiver;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
