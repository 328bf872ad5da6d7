/*
 * Error path for a restore: whatever the error, the callback receives false, so callers cannot
 * tell a failure apart from a missing entitlement.
 */
package app.animate.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreErrorAdapter extends Lambda implements Function1 {

    public RestoreErrorAdapter(Function1 callback) {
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
