/*
 * Moxy view-state proxy for FaceChooserView. Each call is wrapped in a ViewCommand, recorded in
 * the command queue, then sent to every attached view. Each command's strategy decides what a view
 * attaching later receives. AddToEndSingle keeps only the newest command of each class for replay,
 * while OneExecution commands are removed once they have run. The inner command classes only hold
 * arguments and repeat the call in apply, so each view-state method and its command must pass the
 * same arguments.
 */
package app.ui.facechooser;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.animate.media.SerializableMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FaceChooserViewState extends MvpViewState<FaceChooserView> implements FaceChooserView {
    /**
     * beforeApply comes first so the command is queued even when no view is attached. With no view
     * the method returns before afterApply, so the command waits for the next view that attaches.
     */
    @Override
    public void showProgress() {
        FaceChooserViewState.ShowProgressCommand command = new FaceChooserViewState.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.showProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * AddToEndSingle drops earlier commands of the same class only. So showProgress, hideProgress,
     * showProgress leaves the queue as hide then show, and a reattached view ends with progress
     * shown.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.hideProgress();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The command keeps the callback, so every view that attaches later gets the error again with
     * this same callback.
     */
    @Override
    public void showNoFaceError(Function0<Unit> callback) {
        FaceChooserViewState.ShowNoFaceErrorCommand command = new FaceChooserViewState.ShowNoFaceErrorCommand(callback);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.showNoFaceError(callback);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void allowNextButton() {
        FaceChooserViewState.AllowNextButtonCommand command = new FaceChooserViewState.AllowNextButtonCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.allowNextButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * As with progress, allow and disallow are separate classes, so whichever was called last sits
     * last in the queue and sets the final state after a replay.
     */
    @Override
    public void disallowNextButton() {
        FaceChooserViewState.DisallowNextButtonCommand command = new FaceChooserViewState.DisallowNextButtonCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.disallowNextButton();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The queued command keeps the bitmap and faces references, so both stay reachable until a
     * newer showBitmap replaces it.
     */
    @Override
    public void showBitmap(Bitmap bitmap, RectF[] faces) {
        FaceChooserViewState.ShowBitmapCommand command = new FaceChooserViewState.ShowBitmapCommand(bitmap, faces);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.showBitmap(bitmap, faces);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * afterApply removes this one-shot command once the attached views have run it. If no view is
     * attached, it stays queued until one attaches.
     */
    @Override
    public void routeBackSuccess(SerializableMarker result) {
        FaceChooserViewState.RouteBackSuccessCommand command = new FaceChooserViewState.RouteBackSuccessCommand(result);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.routeBackSuccess(result);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same one-shot flow as routeBackSuccess, with no argument to hold.
     */
    @Override
    public void routeBackCancel() {
        FaceChooserViewState.RouteBackCancelCommand command = new FaceChooserViewState.RouteBackCancelCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.routeBackCancel();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Runs once per queued command, whether views are attached now or attach later.
     */
    @Override
    public void requestReadWritePermissions() {
        FaceChooserViewState.RequestReadWritePermissionsCommand command = new FaceChooserViewState.RequestReadWritePermissionsCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            for (FaceChooserView view : this.views) {
                view.requestReadWritePermissions();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Command classes are inner, so each holds a reference to this view state while it sits in the
     * queue.
     */
    public class RequestReadWritePermissionsCommand extends ViewCommand<FaceChooserView> {
        @Override
        public void apply(FaceChooserView view) {
            view.requestReadWritePermissions();
        }

        public RequestReadWritePermissionsCommand() {
            // One-shot strategy, so the request is not replayed to views that attach later.
            super("requestReadWritePermissions", OneExecutionStateStrategy.class);
        }
    }

    public class RouteBackCancelCommand extends ViewCommand<FaceChooserView> {
        @Override
        public void apply(FaceChooserView view) {
            view.routeBackCancel();
        }

        public RouteBackCancelCommand() {
            super("routeBackCancel", OneExecutionStateStrategy.class);
        }
    }

    public class RouteBackSuccessCommand extends ViewCommand<FaceChooserView> {
        /**
         * Held until the command runs and then passed to the view unchanged.
         */
        public final SerializableMarker result;

        public RouteBackSuccessCommand(SerializableMarker result) {
            super("routeBackSuccess", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FaceChooserView view) {
            view.routeBackSuccess(this.result);
        }
    }

    public class ShowBitmapCommand extends ViewCommand<FaceChooserView> {
        public final Bitmap bitmap;
        /**
         * Same array that was passed to showBitmap, not a copy, so later edits to it show up in a
         * replay.
         */
        public final RectF[] faces;

        public ShowBitmapCommand(Bitmap bitmap, RectF[] faces) {
            super("showBitmap", AddToEndSingleStrategy.class);
            this.bitmap = bitmap;
            this.faces = faces;
        }

        @Override
        public void apply(FaceChooserView view) {
            view.showBitmap(this.bitmap, this.faces);
        }
    }

    public class DisallowNextButtonCommand extends ViewCommand<FaceChooserView> {
        @Override
        public void apply(FaceChooserView view) {
            view.disallowNextButton();
        }

        public DisallowNextButtonCommand() {
            super("disallowNextButton", AddToEndSingleStrategy.class);
        }
    }

    public class AllowNextButtonCommand extends ViewCommand<FaceChooserView> {
        @Override
        public void apply(FaceChooserView view) {
            view.allowNextButton();
        }

        public AllowNextButtonCommand() {
            super("allowNextButton", AddToEndSingleStrategy.class);
        }
    }

    public class ShowNoFaceErrorCommand extends ViewCommand<FaceChooserView> {
        /**
         * Every replay hands this same callback to the newly attached view.
         */
        public final Function0<Unit> callback;

        public ShowNoFaceErrorCommand(Function0<Unit> callback) {
            super("showNoFaceError", AddToEndSingleStrategy.class);
            this.callback = callback;
        }

        @Override
        public void apply(FaceChooserView view) {
            view.showNoFaceError(this.callback);
        }
    }

    public class HideProgressCommand extends ViewCommand<FaceChooserView> {
        @Override
        public void apply(FaceChooserView view) {
            view.hideProgress();
        }

        public HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }
    }

    /**
     * Its apply only repeats the call, so a replay behaves like a fresh showProgress on that view.
     */
    public class ShowProgressCommand extends ViewCommand<FaceChooserView> {
        @Override
        public void apply(FaceChooserView view) {
            view.showProgress();
        }

        public ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }
    }
}
