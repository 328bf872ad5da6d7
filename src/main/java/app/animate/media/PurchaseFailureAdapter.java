/*
 * Adapts a purchase error into the two-flag callback as (false, userCancelled), dropping the error
 * object itself.
 */
package app.animate.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PurchaseFailureAdapter extends Lambda implements Function2 {

    public PurchaseFailureAdapter(Function2 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function2 callback;

    @Override
    public Object invoke(Object error, Object cancelled) {
        // The second argument must be a non-null Boolean; it is the only part of the error
        // forwarded.
        boolean userCancelled = ((Boolean) cancelled).booleanValue();
        callback.invoke(Boolean.FALSE, Boolean.valueOf(userCancelled));
        return Unit.INSTANCE;
    }
}
