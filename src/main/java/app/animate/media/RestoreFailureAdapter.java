/*
 * Error path for the purchaser-info lookup in restorePurchases: any error becomes false, the same
 * answer as an inactive entitlement.
 */
package app.animate.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreFailureAdapter extends Lambda implements Function1 {

    public RestoreFailureAdapter(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function1 callback;

    @Override
    public Object invoke(Object error) {
        callback.invoke(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
