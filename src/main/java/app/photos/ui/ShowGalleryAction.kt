/*
 * Permission callback that, once granted, switches the photos screen from its empty state to the
 * gallery list and loads device photos; if not granted nothing changes. It needs the fragment's
 * binding to be present when invoked.
 */
package app.photos.ui

import android.view.View
import android.view.ViewGroup
import app.animate.media.DebounceClickListener
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

internal class ShowGalleryAction(private val fragment: PhotosFragment) : (Any) -> Unit {

    override fun invoke(granted: Any) {
        if ((granted as Boolean)) {
            with(fragment.binding!!) {
                fab.visibility = View.VISIBLE
                // Clicks pass through DebounceClickListener into CameraPermissionAction, which is
                // given a GalleryHandler for this fragment.
                fab.setOnClickListener(DebounceClickListener(CameraPermissionAction(GalleryHandler(fragment))))
                emptyContainer.visibility = View.GONE
                recyclerViewGallery.visibility = View.VISIBLE
                titleGallery.visibility = View.VISIBLE
                val layoutParams = container.layoutParams as AppBarLayout.LayoutParams
                // These flags make the header scroll away with the list and reappear as soon as
                // the user scrolls back up.
                layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                 appBarLayout.layoutParams = CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            }
            fragment.loadDevicePhotos()
        }
    }
}
