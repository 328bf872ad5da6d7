/*
 * Wraps a remote IBinder as a client-side proxy. A caller first gets a pooled request Parcel that
 * starts with the interface token, then writes its arguments, then passes the Parcel to one of the
 * transaction methods. Each of those methods sends the call synchronously, rethrows any exception
 * the remote side wrote into the reply, and recycles the request. The variant field chooses
 * between switch branches, but every branch shown behaves the same. Replies handed back to the
 * caller must be recycled by the caller.
 */
package app.billing.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InAppBillingProxy implements IInterface {
    /**
     * The one-argument constructor sets this to 4, and the three-argument constructor takes it
     * from its caller; no value changes any outcome in this class.
     */
    public final int variant;
    public final IBinder remote;
    public final String descriptor;

    public InAppBillingProxy(IBinder remote) {
        this.variant = 4;
        this.remote = remote;
        // Fixed interface name written as the token at the head of every request; an AIDL-style
        // service compares that token against its own descriptor.
        this.descriptor = "com.android.vending.billing.IInAppBillingService";
    }

    public InAppBillingProxy(IBinder remote, String descriptor, int variant) {
        this.variant = variant;
        // Every case must assign both final fields before returning, because Java requires finals
        // to be set on each path.
        switch (variant) {
            case 1:
                this.remote = remote;
                this.descriptor = descriptor;
                return;
            case 2:
                this.remote = remote;
                this.descriptor = descriptor;
                return;
            case 3:
                this.remote = remote;
                this.descriptor = descriptor;
                return;
            case 5:
                this.remote = remote;
                this.descriptor = descriptor;
                return;
            default:
                this.remote = remote;
                this.descriptor = descriptor;
                return;
        }
    }

    /**
     * The token has to be the first thing written, and arguments follow it in the order the remote
     * reads them.
     */
    public final Parcel obtainRequest() {
        switch (this.variant) {
            case 2: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
            default: {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(this.descriptor);
                return data;
            }
        }
    }

    @Override
    public IBinder asBinder() {
        switch (this.variant) {
            case 0:
                return remote;
            case 1:
                return remote;
            case 2:
                return remote;
            case 3:
                return remote;
            case 4:
                return remote;
            default:
                return remote;
        }
    }

    /**
     * The request Parcel is always recycled in finally, so callers must not touch it afterwards.
     * On success the caller owns the reply, and on a RuntimeException the reply is recycled before
     * the exception propagates.
     */
    public final Parcel executeTransaction(int transactionCode, Parcel data) {
        try {
            if (this.variant != 2) {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags of 0 make the call blocking, so it waits for the remote reply.
                    this.remote.transact(transactionCode, data, reply, 0);
                    // Throws if the remote side wrote an exception header; otherwise it leaves the
                    // reply positioned at the result data.
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same as obtainRequest, but it ignores variant.
     */
    public Parcel obtainRequestWithDescriptor() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * For calls whose reply carries no data, both Parcels are recycled in finally whatever the
     * outcome.
     */
    public void transactINT_VOID(int transactionCode, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public Parcel obtainRequestWithDescriptor2() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Same ownership rules as executeTransaction, but RemoteException is declared and surfaces as
     * a checked exception.
     */
    public Parcel transact(int transactionCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactionCode, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel transactReply(int transactionCode, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked throwables pass through. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
