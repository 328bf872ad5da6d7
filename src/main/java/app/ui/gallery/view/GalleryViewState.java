/*
 * Moxy view state for GalleryView. Each method wraps its arguments in a ViewCommand and hands it
 * to viewCommands.beforeApply, which queues it under its strategy. It then forwards the call to
 * every attached view and calls afterApply. When no view is attached, the method returns after
 * queuing, so the command is applied to the next view that attaches. Every command uses
 * AddToEndSingleStrategy with the method name as tag, so the queue holds at most the newest
 * command per method.
 */
package app.ui.gallery.view;

import app.gallery.adapter.GalleryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the commands sent to {@link GalleryView} and replays them to attached views.
 */
public class GalleryViewState extends MvpViewState<GalleryView> implements GalleryView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // beforeApply must run before the hasNotView check so the command is recorded even when no
        // view is attached.
        viewCommands.beforeApply(showProgressCommand);

        // With no attached view the command stays queued for replay, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly; the queued command keeps the state for views that
        // attach later.
        for (GalleryView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (GalleryView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void navigateNext() {
        NavigateNextCommand navigateNextCommand = new NavigateNextCommand();
        viewCommands.beforeApply(navigateNextCommand);

        if (hasNotView()) {
            return;
        }

        for (GalleryView view : views) {
            view.navigateNext();
        }

        viewCommands.afterApply(navigateNextCommand);
    }

    /**
     * Each new updateItem replaces the queued one under AddToEndSingle, so only the last index and
     * payload is replayed.
     */
    @Override
    public void updateItem(int index, String payload) {
        UpdateItemCommand updateItemCommand = new UpdateItemCommand(index, payload);
        viewCommands.beforeApply(updateItemCommand);

        if (hasNotView()) {
            return;
        }

        for (GalleryView view : views) {
            view.updateItem(index, payload);
        }

        viewCommands.afterApply(updateItemCommand);
    }

    @Override
    public void showNoInternetConnection(Function0<Unit> tryAgain) {
        // The tryAgain callback is held in the command, so a view that attaches later receives the
        // same function object.
        ShowNoInternetConnectionCommand showNoInternetConnectionCommand = new ShowNoInternetConnectionCommand(tryAgain);
        viewCommands.beforeApply(showNoInternetConnectionCommand);

        if (hasNotView()) {
            return;
        }

        for (GalleryView view : views) {
            view.showNoInternetConnection(tryAgain);
        }

        viewCommands.afterApply(showNoInternetConnectionCommand);
    }

    @Override
    public void updateGalleryItems(List<? extends GalleryItem> galleryItems, boolean canRetry) {
        // The command stores the reference to the given list without copying it, so later changes
        // to that list show up when the command is replayed.
        UpdateGalleryItemsCommand updateGalleryItemsCommand = new UpdateGalleryItemsCommand(galleryItems, canRetry);
        viewCommands.beforeApply(updateGalleryItemsCommand);

        if (hasNotView()) {
            return;
        }

        for (GalleryView view : views) {
            view.updateGalleryItems(galleryItems, canRetry);
        }

        viewCommands.afterApply(updateGalleryItemsCommand);
    }

    /**
     * Holds the item list and the retry flag so apply can repeat the call on a newly attached
     * view.
     */
    public class UpdateGalleryItemsCommand extends ViewCommand {
        public final List<? extends GalleryItem> galleryItems;
        public final boolean canRetry;

        /**
         * The "updateGalleryItems" tag together with AddToEndSingleStrategy keeps only the latest
         * list queued.
         */
        public UpdateGalleryItemsCommand(List<? extends GalleryItem> galleryItems, boolean canRetry) {super("updateGalleryItems", AddToEndSingleStrategy.class);
            this.galleryItems = galleryItems;
            this.canRetry = canRetry;
        }

        /**
         * apply casts to GalleryView, so this state serves views of that type only.
         */
        @Override
        public void apply(MvpView mvpView) {
            ((GalleryView)mvpView).updateGalleryItems(galleryItems, canRetry);
        }
    }

    /**
     * Records one item update so it can be replayed on attach.
     */
    public class UpdateItemCommand extends ViewCommand {
        public final int index;
        public final String payload;

        public UpdateItemCommand(int index, String payload) {super("updateItem", AddToEndSingleStrategy.class);
            this.index = index;
            this.payload = payload;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((GalleryView)mvpView).updateItem(index, payload);
        }
    }

    /**
     * Progress commands carry no data. Because showProgress and hideProgress have separate tags,
     * both can sit in the queue at once, ordered by when each was last sent. For example, show
     * then hide gives a queue of show, hide, and a new view ends hidden.
     */
    public class ShowProgressCommand extends ViewCommand {public ShowProgressCommand() {super("showProgress", AddToEndSingleStrategy.class);}

        @Override
        public void apply(MvpView mvpView) {
            ((GalleryView)mvpView).showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand {public HideProgressCommand() {super("hideProgress", AddToEndSingleStrategy.class);}

        @Override
        public void apply(MvpView mvpView) {
            ((GalleryView)mvpView).hideProgress();
        }
    }

    /**
     * Keeps the retry callback so a replay passes the same function to the view.
     */
    public class ShowNoInternetConnectionCommand extends ViewCommand {
        public final Function0<Unit> tryAgain;

        public ShowNoInternetConnectionCommand(Function0<Unit> tryAgain) {super("showNoInternetConnection", AddToEndSingleStrategy.class);
            this.tryAgain = tryAgain;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((GalleryView)mvpView).showNoInternetConnection(tryAgain);
        }
    }

    /**
     * navigateNext is also AddToEndSingle, so it stays queued and is replayed to each view
     * attached afterward rather than being consumed once.
     */
    public class NavigateNextCommand extends ViewCommand {public NavigateNextCommand() {super("navigateNext", AddToEndSingleStrategy.class);}

        @Override
        public void apply(MvpView mvpView) {
            ((GalleryView)mvpView).navigateNext();
        }
    }
}
