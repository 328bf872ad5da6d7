/*
 * Shows a photo-picking screen with three lists: a fixed row of bundled demo drawables, a row of
 * recently used photos read from JSON kept in the config provider, and a three-column grid of
 * device images queried from MediaStore once gallery permission is granted. Tapping a demo or
 * recent thumbnail goes to selectPhoto. A gallery tap, a camera result or an EasyImage pick moves
 * the path to the end of the stored recents and opens the face chooser through the router. A
 * request-1004 result carrying a FacePhotoContainer is stored in AppConfig before the profile
 * screen opens. binding is usable only between onViewCreated and onDestroyView, and galleryPhotos
 * is the list the grid adapter reads, refilled on the main thread after the IO query.
 */
package app.photos.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.AppConfig
import app.di.FaceFragmentFactory
import app.di.ProfileFragmentFactory
import app.di.ServiceLocator
import app.ui.binding.HomeBinding
import app.animate.media.DebounceClickListener
import app.animate.media.Debouncer
import app.animate.media.FacePhotoContainer
import app.animate.media.PhotoContainer
import app.animate.media.SerializableMarker
import app.analytics.events.PressedSubscriptionOnSettingsAlt
import app.ui.util.requestPermissions
import app.telemetry.records.PhotoRecord
import app.shared.android.view.ext.util.dp
import app.task.core.UtilsKt
import app.ui.base.BaseFragment
import app.photos.model.GalleryPhoto
import app.gallery.adapter2.MediaItem
import app.gallery.adapter2.PhotoGalleryAdapter
import app.gallery.adapter2.SpacingDecoration
import app.gallery.adapter2.ThumbnailAdapter
import app.ui.subscription.sheet.SubscriptionBottomSheet
import com.taltato.animate.R
import com.taltato.animate.ui.photos.presenter.PhotosPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpView
import moxy.ktx.moxyPresenter
import pl.aprilapps.easyimage.ChooserType
import pl.aprilapps.easyimage.EasyImage
import pl.aprilapps.easyimage.MediaFile
import pl.aprilapps.easyimage.MediaSource

class PhotosFragment : BaseFragment(),MvpView, ThumbnailAdapter.ItemSelectListener, PhotoGalleryAdapter.PhotoClickListener  {

    /**
     * Assigned in onViewCreated and nulled in onDestroyView, so every binding!! access is valid
     * only while the view exists.
     */
    @JvmField var binding: HomeBinding? = null
    private val presenter by moxyPresenter {PhotosPresenter()}


    /**
     * The adapters and layout managers are rebuilt on every onViewCreated and only hold references
     * for the current view.
     */
    private var demoAdapter: ThumbnailAdapter? = null
    private var demoLayoutManager: LinearLayoutManager? = null
    private var recentAdapter: ThumbnailAdapter? = null

/**
 * Handed by reference to PhotoGalleryAdapter, so its contents are what the grid shows; loadGallery
 * replaces them on the main thread.
 */
@JvmField val galleryPhotos = ArrayList<GalleryPhoto>()
/**
 * Wraps every click and result handler below; its scope runs on the main dispatcher and is created
 * once per fragment instance.
 */
private val launcher = Debouncer(CoroutineScope(Dispatchers.Main))


      /**
       * Built in onViewCreated; the else branch of onActivityResult reads it, so that branch needs
       * onViewCreated to have run first.
       */
      private lateinit var easyImage: EasyImage

    private var galleryAdapter: PhotoGalleryAdapter? = null
    private var recentLayoutManager: LinearLayoutManager? = null
    private var galleryLayoutManager: GridLayoutManager? = null

   /**
    * Fixed bundled thumbnails passed unchanged to the first ThumbnailAdapter and shown in this
    * order.
    */
   private val demoPhotos = listOf(
                MediaItem.Photo(R.drawable.rihanna, name = "rihanna"),
                MediaItem.Photo(R.drawable.biden, name = "biden"),
                MediaItem.Photo(R.drawable.child, name = "child"),
                MediaItem.Photo(R.drawable.trump, name = "trump"),

                MediaItem.Photo(R.drawable.smith, name = "smith"),
                MediaItem.Photo(R.drawable.daenerys, name = "daenerys"),
                MediaItem.Photo(R.drawable.elon, name = "elon"),
                MediaItem.Photo(R.drawable.eminem, name = "eminem"),

                MediaItem.Photo(R.drawable.samuel, name = "samuel"),
                MediaItem.Photo(R.drawable.emma, name = "emma"),
                MediaItem.Photo(R.drawable.obama, name = "obama"),
                MediaItem.Photo(R.drawable.hardy, name = "hardy"),

                MediaItem.Photo(R.drawable.house, name = "house"),
                MediaItem.Photo(R.drawable.kanye, name = "kanye"),
                MediaItem.Photo(R.drawable.kendall, name = "kendall"),
                MediaItem.Photo(R.drawable.ben, name = "ben"),

                MediaItem.Photo(R.drawable.kim, name = "kim"),
                MediaItem.Photo(R.drawable.leo, name = "leo"),
                MediaItem.Photo(R.drawable.rocky, name = "rocky"),
                MediaItem.Photo(R.drawable.snoop, name = "snoop"),
                MediaItem.Photo(R.drawable.snow, name = "snow"),
                MediaItem.Photo(R.drawable.some_woman, name = "some_woman"),
                MediaItem.Photo(R.drawable.putin, name = "putin"),
            )



    /**
     * Rebuilt on each onViewCreated: cleared, filled with stored records whose file still exists,
     * then reversed so the newest is first.
     */
    private val  recentPhotos = mutableListOf<MediaItem>()

    /**
     * Handles taps from both thumbnail rows. selectPhoto is suspend, so it runs in a GlobalScope
     * coroutine started from the debounced block, and that coroutine is not tied to the fragment's
     * lifecycle.
     */
    @SuppressLint("RestrictedApi")
    override fun onItemSelected(photo: MediaItem) {
        launcher.launch(overlap = false){
            GlobalScope.launch {
                selectPhoto(photo)
            }
        }
    }

    /**
     * Records the tapped gallery photo as the newest recent, then opens the face chooser for its
     * path.
     */
    override fun onPhotoClicked(photo: GalleryPhoto) {
        launcher.launch(overlap = false){
            // Recents are kept as one JSON string, so each update reads the whole list, edits it
            // and writes it all back.
            var photos = PhotoRecord.fromJson(UtilsKt.getRecents(ServiceLocator.INSTANCE.configProvider)).toMutableList()
            val existingPhoto = photos.find { it.localPath == photo.photoPath }
            // Matching is by exact path. Example: stored [A, B, C] and B is tapped; B is removed
            // and appended, giving [A, C, B], which onViewCreated later shows reversed as B, C, A.
            if(existingPhoto != null) photos.remove(existingPhoto)
            photos.add(MediaItem.Photo(localPath = photo.photoPath))
            UtilsKt.setRecents(ServiceLocator.INSTANCE.configProvider, PhotoRecord.toJson(photos))
            openFaceChooser(PhotoContainer(photo.photoPath, false))
        }

    }

    @SuppressLint("RestrictedApi", "CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 110) {
            // Request 110 expects a "camera_file" extra holding a File. A cancelled result, a null
            // intent or a missing extra opens nothing.
            val cameraFile = data?.getSerializableExtra("camera_file") as? File
            if (resultCode != Activity.RESULT_OK || cameraFile == null) return
            // Builds the container from the camera file's absolute path; the recents update below
            // is the same remove-then-append as in onPhotoClicked.
            var photoContainer = PhotoContainer(cameraFile.absolutePath , false)

        // Moves the photo to the end of the recent list without duplicates
        var photos = PhotoRecord.fromJson(UtilsKt.getRecents(ServiceLocator.INSTANCE.configProvider)).toMutableList()
        val existingPhoto = photos.find { it.localPath == photoContainer.photoUrl }
        if(existingPhoto != null) photos.remove(existingPhoto)
         photos.add(MediaItem.Photo(localPath = photoContainer.photoUrl))
            UtilsKt.setRecents(ServiceLocator.INSTANCE.configProvider, PhotoRecord.toJson(photos))
            openFaceChooser(photoContainer)
        } else
        when(requestCode){
            // Acts only when the result is RESULT_OK and the "data" extra deserializes to a
            // SerializableMarker; a cancelled result or a missing extra does nothing.
            1004 -> launcher.launch(overlap = true){
                val face = data?.extras?.getSerializable("data") as? SerializableMarker

                if(face != null && resultCode == Activity.RESULT_OK) {
                    if (face is FacePhotoContainer) {
                        // Both the URL and the whole container go into AppConfig, where the
                        // profile screen can read them.
                        AppConfig.photoUrl = face.photoUrl
                        AppConfig.photo = face
                        // exit pops the current screen first, so the profile screen takes its
                        // place instead of being pushed on top of it.
                        ServiceLocator.INSTANCE.router.exit()
                        ServiceLocator.INSTANCE.router.navigateTo(FragmentScreen("Photos", fragmentCreator = ProfileFragmentFactory.INSTANCE))
                    } else {
                        // Any other marker type means no face was found: the screen is popped and
                        // an error toast is shown.
                        ServiceLocator.INSTANCE.router.exit()
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.error_face_not_found),
                            Toast.LENGTH_SHORT
                        ).show()


                    }
                }
            }

            else ->  easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(),
            object: EasyImage.Callbacks{
            // Cancel and picker errors are ignored, so the user simply stays on this screen.
            override fun onCanceled(source: MediaSource) {

            }

            override fun onImagePickerError(error: Throwable, source: MediaSource) {

            }


            // Only the first picked file is used; an empty array opens nothing.
            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                imageFiles.firstOrNull()?.let { imageFile ->
                    openFaceChooser(PhotoContainer(imageFile.file.absolutePath, false))
                }

            }

        })}

    }



    /**
     * Detaches the demo row's adapter and layout manager before dropping the binding; any
     * binding!! access after this throws.
     */
    @SuppressLint("RestrictedApi")
    override fun onDestroyView() {
          super.onDestroyView()

        binding!!.recyclerViewDemo.adapter = null
          binding!!.recyclerViewDemo.layoutManager = null
        binding = null
    }


       /**
        * Order matters: the binding must exist before any list is set up, and the gallery load is
        * deferred to the permission callback.
        */
       override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

           binding = HomeBinding.bind(view)

           // Sends this analytics event on every view creation.
           ServiceLocator.INSTANCE.screenTracker.trackEvent(PressedSubscriptionOnSettingsAlt.INSTANCE)

           // The fragment is passed as the selection listener through a WeakReference.
           demoAdapter = ThumbnailAdapter(requireContext(), demoPhotos, WeakReference(this))

           demoLayoutManager =   LinearLayoutManager(
               requireContext()
           ).apply { orientation = LinearLayoutManager.HORIZONTAL }

           binding!!.recyclerViewDemo.apply {
               layoutManager = demoLayoutManager
               adapter = demoAdapter
           }

           demoAdapter?.notifyDataSetChanged()

           // Stored records are read oldest first, since each update appends at the end.
           var photosStored = PhotoRecord.fromJson(UtilsKt.getRecents(ServiceLocator.INSTANCE.configProvider))
                recentPhotos.clear()
           // Records whose file was deleted are only skipped for display; they stay in the stored
           // JSON.
           for (photo in photosStored) if(File(photo.localPath).exists())
               recentPhotos.add(photo)

           if(recentPhotos.isNotEmpty()){
               recentPhotos.reverse()
               recentAdapter = ThumbnailAdapter(requireContext(),recentPhotos, WeakReference(this))
               recentLayoutManager =   LinearLayoutManager(
                   requireContext()
               ).apply { orientation = LinearLayoutManager.HORIZONTAL }

               binding!!.recyclerViewRecent.apply {
                   layoutManager = recentLayoutManager
                   adapter = recentAdapter
               }

               recentAdapter?.notifyDataSetChanged()
           } else {
               // With no valid recents, the title and row are hidden and the recent adapter is not
               // created.
               with(binding!!) {
                   titleRecent.visibility = View.GONE
                   recyclerViewRecent.visibility = View.GONE
               }
           }


        // The grid starts empty and fills only after loadDevicePhotos runs.
        galleryAdapter = PhotoGalleryAdapter(galleryPhotos, this@PhotosFragment)
        galleryLayoutManager = GridLayoutManager(requireContext(), 3)
        binding!!.recyclerViewGallery.adapter = galleryAdapter
        binding!!.recyclerViewGallery.layoutManager = galleryLayoutManager
               binding!!.recyclerViewGallery.addItemDecoration(SpacingDecoration(1.dp, 1.dp))


        // The chooser offers both camera and gallery, and captured images are copied into a public
        // gallery folder named "Animate".
        easyImage = EasyImage.Builder(requireContext())
                .setChooserTitle(getString(R.string.title_choose_photo))
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .setCopyImagesToPublicGalleryFolder(true)
                .setFolderName("Animate")
                .build()

// Opens the subscription sheet in the child fragment manager, tagged with its class name.
binding!!.actionButton.setOnClickListener(DebounceClickListener(
    action = {
        val subscriptionBottomSheet = SubscriptionBottomSheet()
        subscriptionBottomSheet.show(
            childFragmentManager,
            SubscriptionBottomSheet::class.java.simpleName)

    },
))

        // The callback switches the screen between the empty-permission state and the gallery
        // state; the grid and FAB are shown only when access is granted.
        requestPermissions(this, *GalleryPermissions.REQUIRED_PERMISSIONS) { granted ->
            binding!!.emptyContainer.visibility = if (granted) View.GONE else View.VISIBLE
            binding!!.titleGallery.visibility = if (granted) View.VISIBLE else View.GONE
            binding!!.recyclerViewGallery.visibility = if (granted) View.VISIBLE else View.GONE
            binding!!.fab.visibility = if (granted) View.VISIBLE else View.GONE

            // Without permission, scroll flags 0 pin the header and the app bar fills the whole
            // screen, so the empty state takes the full view.
            if (!granted) {
                (binding!!.container.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
                binding!!.appBarLayout.layoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.MATCH_PARENT)

                // The empty-state button retries the gallery permission through a new
                // GalleryHandler.
                binding!!.photosPermissionBtn.setOnClickListener {
                    // The empty-state button asks for the gallery permission again.
                    PermissionClickListener(GalleryHandler(this)).onClick(it)
                }
            } else {
                (binding!!.container.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            // With permission, the header scrolls away and comes back on any
                            // upward scroll, and the app bar wraps its content above the grid.
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

                binding!!.appBarLayout.layoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.WRAP_CONTENT)

                binding!!.fab.setOnClickListener(
                    DebounceClickListener(

                    action = {
                    CameraPermissionAction(GalleryHandler(this)).invoke()
                }))
                // Device photos are queried only on this granted path.
                loadDevicePhotos()
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root view is not attached here.
        return inflater.inflate(R.layout.fragment_photos, null)
    }

    /**
     * Navigates to the face chooser, passing the photo container, an empty bundle and this
     * fragment to the factory.
     */
    fun openFaceChooser(photoContainer: PhotoContainer){
        ServiceLocator.INSTANCE.router.navigateTo(
            FragmentScreen(
                "FaceChooser",
                fragmentCreator = FaceFragmentFactory<Any, Any>(
                    photoContainer,
                    false,
                    bundleOf(),
                    this
                )
            )
        )
    }

    companion object

    fun loadDevicePhotos() {
        // Runs the load in a GlobalScope coroutine, so it is not cancelled when the view is
        // destroyed.
        GlobalScope.launch(Dispatchers.IO) {
            loadGallery()
        }
    }

    /**
     * The query runs on IO, and the list is swapped and the adapter notified on Main, so the
     * adapter never sees the list while it is being rebuilt off the main thread.
     */
    private suspend fun loadGallery() {
        // Загрузка в IO
        val list = withContext(Dispatchers.IO) {
            loadPhotos()
        }

        // Обновление UI в главном потоке
        withContext(Dispatchers.Main) {
            galleryPhotos.clear()
            galleryPhotos.addAll(list)
            galleryAdapter?.notifyDataSetChanged()
        }
    }

    // Separate function for loading photos in IO thread
    private fun PhotosFragment.loadPhotos(): List<GalleryPhoto> {
        // Queries external images sorted by DATE_ADDED descending, so the newest come first, and
        // reads only the DATA path from each row. A null context or a null cursor returns an empty
        // list, which clears the grid.
        val list = mutableListOf<GalleryPhoto>()

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE
        )

        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val queryUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        context?.let { context ->

            context.contentResolver.query(

                queryUri,

                projection,

                null,

                null,

                sortOrder

            )?.use { cursor ->


                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)



                while (cursor.moveToNext()) {


                    val photoPath = cursor.getString(dataColumn)


                    list.add(

                        GalleryPhoto(photoPath = photoPath)

                    )

                }

            }

        }

        return list
    }

    /**
     * Passes the chosen item to photoSelected.
     */
    private suspend fun selectPhoto(item: MediaItem){
        photoSelected(item)
    }

    /**
     * Left empty; the view references are released in onDestroyView instead.
     */
    override fun releaseViews() {
    }

}
