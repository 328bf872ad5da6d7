/*
 * The presenter drives this screen through the view callbacks, and the fragment passes taps back
 * to it. The binding exists only between onViewCreated and releaseViews, and every callback
 * reaches it with binding!!, so a call outside that window throws NullPointerException. Each item
 * update builds a fresh adapter that gets a weak reference to this fragment as its listener. A
 * card tap stores the template, records the event and routes to the loading screen.
 */
package app.ui.gallery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.PressedTemplate
import app.di.AppConfig
import app.di.LoadingFragmentFactory
import app.di.ServiceLocator
import app.gallery.adapter.GalleryAdapter
import app.gallery.adapter.GalleryItem
import app.ui.base.BaseFragment
import app.ui.binding.ErrorListBinding
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.taltato.animate.R
import com.taltato.animate.ui.gallery.presenter.GalleryPresenter
import java.lang.ref.WeakReference
import moxy.ktx.moxyPresenter

/**
 * The template gallery ("Photos"): lists the feed's templates, plays a template's preview music
 * with its sound button, and opens the loading screen for the tapped template.
 */
class GalleryFragment : BaseFragment(), GalleryView, GalleryAdapter.ItemListener {

    /**
     * The presenter is created through Moxy's delegate and given the app-wide router from
     * ServiceLocator.
     */
    private val presenter by moxyPresenter { GalleryPresenter(ServiceLocator.INSTANCE.router) }
    private var binding: ErrorListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list gets its vertical layout manager here; the adapter is attached later, by
        // updateGalleryItems.
        binding = ErrorListBinding.bind(view).apply { list.layoutManager = LinearLayoutManager(requireContext()) }
    }

    override fun releaseViews() {
        // Clearing the binding lets the views be collected; any view callback after this throws at
        // binding!!.
        binding = null
    }

    override fun showProgress() {
        binding!!.animationView.isVisible = true
    }

    override fun hideProgress() {
        binding!!.animationView.isVisible = false
    }

    override fun navigateNext() {
        // Each call pushes a new Loading screen. navigateTo defaults clearContainer to true, so
        // the navigator replaces the current fragment rather than adding over it.
        ServiceLocator.INSTANCE.router.navigateTo(FragmentScreen("Loading", fragmentCreator = LoadingFragmentFactory.INSTANCE))
    }

    /**
     * The payload must be a decimal number; for example, "2" sends the list ["2","2"] (two
     * entries) and "1" sends ["1"]. A non-numeric payload throws NumberFormatException.
     */
    override fun updateItem(index: Int, payload: String) {
        // The adapter reads the payload's size: one entry redraws the sound icon, more restart the GIF.
        binding!!.list.adapter?.notifyItemChanged(index, List(payload.toInt()) { payload })
    }

    override fun showNoInternetConnection(tryAgain: () -> Unit) {
        val errorView = binding!!.errorView
        errorView.setTitle(getString(R.string.gallery_no_connection_title))
        errorView.setDescription(getString(R.string.gallery_no_connection_description))
        errorView.isVisible = true
        // Each call replaces the click listener. A tap hides the error view first and then runs
        // tryAgain, which may show it again through this method.
        errorView.setOnClickListener {
            errorView.isVisible = false
            tryAgain()
        }
    }

    override fun updateGalleryItems(galleryItems: List<GalleryItem>, canRetry: Boolean) {
        // A successful load hides any error view left over from an earlier failure.
        binding!!.errorView.isVisible = false
        // The weak reference keeps the adapter from holding this fragment alive after its view is
        // gone.
        binding!!.list.adapter = GalleryAdapter(requireContext(), galleryItems, WeakReference(this))
    }

    override fun onVolumeClick(item: GalleryItem, position: Int) {
        presenter.onVideoPlayPressed(item, position)
    }

    override fun onCardClick(item: GalleryItem) {
        // Only Video items are expected here; any other GalleryItem throws ClassCastException. The
        // template must be stored before navigateNext, because the loading screen reads it from
        // AppConfig.
        AppConfig.template = (item as GalleryItem.Video).media
        ServiceLocator.INSTANCE.screenTracker.trackEvent(PressedTemplate(item.media.id))
        navigateNext()
    }

    companion object
}
