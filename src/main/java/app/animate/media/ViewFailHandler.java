/*
 * A shared callback that takes no arguments, does nothing and returns Unit. IntentLauncher.openUrl
 * uses it as its default failure handler.
 */
package app.animate.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewFailHandler extends Lambda<Unit> implements Function0<Unit> {
    public static final ViewFailHandler INSTANCE = new ViewFailHandler();

    public ViewFailHandler() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
