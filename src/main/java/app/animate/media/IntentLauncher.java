package app.animate.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Objects;

public final class IntentLauncher {
    public final Context context;

    public IntentLauncher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Starts the activity only if some activity resolves the intent; otherwise runs onFail and
     * returns false.
     */
    public final boolean startIfResolvable(Context context, Intent intent, Function0<Unit> onFail) {
        Collection queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "packageManager.queryIntentActivities(intent, 0)");
        if (!queryIntentActivities.isEmpty()) {
            // This flag lets the start work from a non-activity context such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        onFail.invoke();
        return false;
    }

    // Bit 4 of mask selects the default failure handler; otherwise the passed handler is used
    public static void openUrl(IntentLauncher launcher, Context context, String url, Function0 onFail, int mask) {
        Function0 failHandler;
        // When bit 4 is clear, failHandler is the passed one and the check below throws if it is null.
        if ((mask & 4) != 0) {
            failHandler = ViewFailHandler.INSTANCE;
        } else {
            failHandler = onFail;
        }
        Objects.requireNonNull(launcher);
        Intrinsics.checkNotNullParameter(failHandler, "onFail");
        // The intent is started from the given context rather than the launcher's own.
        launcher.startIfResolvable(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), failHandler);
    }

    // Bit 2 of mask selects the default failure handler; otherwise the passed handler is used
    public static void shareVideo(IntentLauncher launcher, Uri uri, Function0 onFail, int mask) {
        Function0 failHandler;
        // When bit 2 is clear, failHandler is the passed one and the check below throws if it is null.
        if ((mask & 2) != 0) {
            failHandler = ShareFailHandler.INSTANCE;
        } else {
            failHandler = onFail;
        }
        Objects.requireNonNull(launcher);
        Intrinsics.checkNotNullParameter(failHandler, "onFail");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/mp4");
        // Starts from the launcher's stored context, unlike openUrl.
        launcher.startIfResolvable(launcher.context, intent, failHandler);
    }
}
