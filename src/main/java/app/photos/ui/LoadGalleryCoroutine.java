/*
 * Loads every image row from the device MediaStore and then shows the result in the gallery
 * fragment. invokeSuspend queries the external files table for image rows, newest first, and turns
 * each row into a GalleryPhoto. It then launches GalleryUpdateCoroutine on the main dispatcher in
 * the same scope. That inner coroutine replaces the contents of the fragment's galleryPhotos and
 * notifies the gallery RecyclerView's adapter. Both steps return early when the fragment is no
 * longer added, and a query failure is recorded to Crashlytics while the rows read so far are
 * still published.
 */
package app.photos.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import app.animate.media.MediaStoreColumns;
import app.photos.model.GalleryPhoto;
import app.ui.binding.HomeBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.taltato.animate.ui.photos.view.PhotosFragment$loadGallery$1", f = "PhotosFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The CoroutineScope the body runs in; create() or invoke() sets it before invokeSuspend reads
    // it, and the main-thread update is launched into it.
    public Object scope;
    public final PhotosFragment fragment;

    public LoadGalleryCoroutine(PhotosFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; with no suspension points, this
        // only checks the initial result.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // A detached fragment has no context, so the load is skipped and nothing is published.
        if (!this.fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ArrayList<GalleryPhoto> photos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Queries the combined files table; the media_type=1 selection keeps image rows, and
            // date_added desc puts the newest first.
            Uri contentUri = MediaStore.Files.getContentUri("external");
            cursor = context.getContentResolver()
                    .query(contentUri, MediaStoreColumns.COLUMNS, "media_type=1", null, "date_added desc");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each column is looked up by name in the MediaStoreColumns projection, so
                    // every name read here must be part of it.
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    // A row with a null path throws here; the catch below logs it, and the rows
                    // already added are kept.
                    Intrinsics.checkNotNullExpressionValue(path, "c.getString(c.getColumnI\u2026Store.Images.Media.DATA))");
                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                    String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                    int width = cursor.getInt(cursor.getColumnIndex("width"));
                    int height = cursor.getInt(cursor.getColumnIndex("height"));
                    photos.add(new GalleryPhoto(id, path, size, displayName, mimeType, width, height));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // The error is logged, not rethrown, so the gallery still refreshes with whatever rows
            // were collected.
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (cursor != null) {
                // Closed on every path, also when a row throws inside the loop.
                cursor.close();
            }
        }
        // hand the loaded photos to the main dispatcher
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new GalleryUpdateCoroutine(photos, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadGalleryCoroutine coroutine = new LoadGalleryCoroutine(this.fragment, completion);
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        LoadGalleryCoroutine coroutine = new LoadGalleryCoroutine(this.fragment, continuation);
        coroutine.scope = scope;
        // Runs the body directly on a fresh instance and returns its result.
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @DebugMetadata(c = "com.taltato.animate.ui.photos.view.PhotosFragment$loadGallery$1$1", f = "PhotosFragment.kt", l = {}, m = "invokeSuspend")
    final class GalleryUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        // The list built by the outer coroutine; it is read only after the outer body has finished
        // filling it.
        final List photos;

        GalleryUpdateCoroutine(List photos, Continuation completion) {
            super(2, completion);
            this.photos = photos;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // Checked again on the main thread because the fragment may have detached while the
            // query ran.
            if (LoadGalleryCoroutine.this.fragment.isAdded()) {
                // Clearing and refilling keeps the same list instance, so anything holding a
                // reference to galleryPhotos sees the new rows.
                LoadGalleryCoroutine.this.fragment.galleryPhotos.clear();
                LoadGalleryCoroutine.this.fragment.galleryPhotos.addAll(photos);
                HomeBinding binding = LoadGalleryCoroutine.this.fragment.binding;
                // Throws NullPointerException if the fragment's binding has been cleared.
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = binding.recyclerViewGallery;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewGallery");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // With no adapter attached, the list is still updated but nothing is notified.
                if (adapter != null) {
                    // tell the adapter's observers that the data changed
                    adapter.notifyDataSetChanged();
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            GalleryUpdateCoroutine coroutine = new GalleryUpdateCoroutine(photos, completion);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new GalleryUpdateCoroutine(photos, completion);
        }
    }
}
