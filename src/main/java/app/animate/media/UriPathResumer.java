/*
 * Resumes a suspended coroutine with the path part of a Uri, or with null when the Uri is null.
 */
package app.animate.media;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class UriPathResumer extends Lambda<Unit> implements Function1<Uri, Unit> {

    public final CancellableContinuation continuation;

    @Override
    public Unit invoke(Uri value) {
        Uri it = value;

        if (continuation.isActive()) {
            String path;

            if (it != null) {
                path = it.getPath();
            } else {
                path = null;
            }

            // A plain value given to resumeWith counts as a successful result, and getPath can
            // itself return null, e.g. for an opaque Uri.
            continuation.resumeWith(path);
        }

        return Unit.INSTANCE;
    }

    public UriPathResumer(CancellableContinuation continuation) {
        super(1);
        this.continuation = continuation;
    }
}
