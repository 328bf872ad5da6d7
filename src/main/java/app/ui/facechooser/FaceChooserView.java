/*
 * View contract for the face chooser screen, reached through FaceChooserViewState. Each method's
 * strategy sets how its call is kept. AddToEndSingle commands stay queued and are replayed to a
 * view that attaches later. OneExecution commands reach a view once.
 */
package app.ui.facechooser;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.animate.media.SerializableMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface FaceChooserView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideProgress();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showNoFaceError(Function0<Unit> callback);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void allowNextButton();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void disallowNextButton();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showBitmap(Bitmap bitmap, RectF[] faces);

    /**
     * Navigation and the permission request are one-shot, so a recreated view does not repeat
     * them.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void routeBackSuccess(SerializableMarker result);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void routeBackCancel();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void requestReadWritePermissions();
}
