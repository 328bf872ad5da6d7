/*
 * A Binder subclass declaring IInterface, with no members of its own.
 */
package app.billing.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class InAppBillingBinder extends Binder implements IInterface {
}
