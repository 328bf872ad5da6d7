/*
 * Weak reference to a throwable, enqueued on the given queue when cleared, that compares by
 * referent identity.
 */
package app.task.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {

    /**
     * Captured at construction so hashCode stays the same after the referent is cleared.
     */
    public final int identityHash;

    public ThrowableWeakReference(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableWeakReference.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableWeakReference throwableRef = (ThrowableWeakReference) obj;
        // Needs equal hashes and the same referent; two cleared references with equal hashes both
        // return null and compare equal.
        return this.identityHash == throwableRef.identityHash && get() == throwableRef.get();
    }

    @Override
    public int hashCode() {
        return this.identityHash;
    }
}
