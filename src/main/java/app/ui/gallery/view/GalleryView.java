package app.ui.gallery.view;

import app.gallery.adapter.GalleryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * View of the gallery screen.
 */
public interface GalleryView extends MvpView {
    /**
     * AddToEndSingle keeps only the latest call of each method for replay to a view that attaches
     * again.
     */
    @AddToEndSingle
    public void showProgress();

    @AddToEndSingle
    public void hideProgress();

    @AddToEndSingle
    public void navigateNext();

    @AddToEndSingle
    public void updateItem(int index, String payload);

    @AddToEndSingle
    public void showNoInternetConnection(Function0<Unit> tryAgain);

    @AddToEndSingle
    public void updateGalleryItems(List<? extends GalleryItem> galleryItems, boolean canRetry);

    public static final class GalleryViewDefaults {
        // Passes the default payload "1" when bit 2 of the mask is set, otherwise null
        public static void updateItemWithDefaults(GalleryView instance, int index, String payload, int mask, Object marker) {
            // Only bit 2 of the mask is read; the given payload and marker are ignored, so a clear
            // bit always sends null.
            instance.updateItem(index, (mask & 0x2) != 0 ? "1" : null);
        }
    }
}
