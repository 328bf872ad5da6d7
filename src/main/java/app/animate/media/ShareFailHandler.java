/*
 * A shared callback that takes no arguments, does nothing and returns Unit.
 * IntentLauncher.shareVideo uses it as its default failure handler.
 */
package app.animate.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareFailHandler extends Lambda<Unit> implements Function0<Unit> {
    public static final ShareFailHandler INSTANCE = new ShareFailHandler();

    public ShareFailHandler() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
