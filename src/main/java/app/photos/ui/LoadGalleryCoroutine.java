package app.photos.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import b.f.c.i_2;

import app.animate.media.MediaStoreColumns;
import app.photos.model.GalleryPhoto;
import app.ui.binding.HomeBinding;

import g.o;
import g.s.k.a.f_2;
import g.s.k.a.j_2;
import g.v.a.p;

import h.a.p1.l_2;
import h.a.v;
import h.a.y;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body that loads image entries from the media store and then posts them to the
 * fragment's gallery.
 */
@f_2(c = "com.taltato.animate.ui.photos.view.PhotosFragment$loadGallery$1", f = "PhotosFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadGalleryCoroutine extends j_2 implements p {
    public Object scope;
    public final PhotosFragment fragment;

    public LoadGalleryCoroutine(PhotosFragment fragment, g.s.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object g(Object result) {
        c.c.a.a.a.g.p.o(result);
        y coroutineScope = (y) this.scope;
        if (!c.j.a.l1.j.b_2.k(this.fragment)) {
            return o.a;
        }
        Context context = this.fragment.requireContext();
        i_2.i(context, "requireContext()");
        ArrayList<GalleryPhoto> photos = new ArrayList<>();
        try {
            Uri contentUri = MediaStore.Files.getContentUri("external");
            Cursor cursor = context.getContentResolver()
                    .query(contentUri, MediaStoreColumns.COLUMNS, "media_type=1", null, "date_added desc");
            // An empty result or a null cursor leaves the list empty, and an empty list is still
            // posted below.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    // The path column is asserted non-null; a null path throws and is caught
                    // below, dropping every row.
                    i_2.i(path, "c.getString(c.getColumnI\u2026Store.Images.Media.DATA))");
                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                    String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                    int width = cursor.getInt(cursor.getColumnIndex("width"));
                    int height = cursor.getInt(cursor.getColumnIndex("height"));
                    photos.add(new GalleryPhoto(id, path, size, displayName, mimeType, width, height));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                // The cursor is closed only on the normal path; an exception thrown inside the
                // loop skips this close.
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure is reported and swallowed, so the photos collected up to that point are
            // still posted.
            c.c.c.m.c_2.a().b(e);
        }
        v dispatcher = h.a.e0.a;
        // hand the loaded photos to the main dispatcher
        g.s.k.a.b_2.y(coroutineScope, l_2.a, 0, new GalleryUpdateCoroutine(photos, null), 2, null);
        return o.a;
    }

    @Override
    public final g.s.d_2<o> d(Object scope, g.s.d_2<?> completion) {
        i_2.j(completion, "completion");
        LoadGalleryCoroutine coroutine = new LoadGalleryCoroutine(this.fragment, completion);
        coroutine.scope = scope;
        return (g.s.d_2<o>) (g.s.d_2) coroutine;
    }

    @Override
    public final Object s(Object scope, Object completion) {
        g.s.d_2 continuation = (g.s.d_2) completion;
        i_2.j(continuation, "completion");
        LoadGalleryCoroutine coroutine = new LoadGalleryCoroutine(this.fragment, continuation);
        coroutine.scope = scope;
        return coroutine.g(o.a);
    }

    @f_2(c = "com.taltato.animate.ui.photos.view.PhotosFragment$loadGallery$1$1", f = "PhotosFragment.kt", l = {}, m = "invokeSuspend")
    final class GalleryUpdateCoroutine extends j_2 implements p {
        final List photos;

        GalleryUpdateCoroutine(List photos, g.s.d_2 completion) {
            super(2, completion);
            this.photos = photos;
        }

        @Override
        public final Object g(Object result) {
            c.c.a.a.a.g.p.o(result);
            if (c.j.a.l1.j.b_2.k(LoadGalleryCoroutine.this.fragment)) {
                LoadGalleryCoroutine.this.fragment.galleryPhotos.clear();
                // Replaces the contents of the list in place so the adapter, which may hold the
                // same list, sees the new items.
                LoadGalleryCoroutine.this.fragment.galleryPhotos.addAll(photos);
                HomeBinding binding = LoadGalleryCoroutine.this.fragment.binding;
                // The binding is asserted non-null once the check above passes.
                i_2.g(binding);
                RecyclerView recyclerView = binding.recyclerViewGallery;
                i_2.i(recyclerView, "binding.recyclerViewGallery");
                RecyclerView.e_2 adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    // tell the adapter's observers that the data changed
                    adapter.a.b();
                }
            }
            return o.a;
        }

        @Override
        public final Object s(Object obj, Object obj2) {
            g.s.d_2 completion = (g.s.d_2) obj2;
            i_2.j(completion, "completion");
            GalleryUpdateCoroutine coroutine = new GalleryUpdateCoroutine(photos, completion);
            o unit = o.a;
            coroutine.g(unit);
            return unit;
        }

        @Override
        public final g.s.d_2<o> d(Object obj, g.s.d_2<?> completion) {
            i_2.j(completion, "completion");
            return (g.s.d_2<o>) (g.s.d_2) new GalleryUpdateCoroutine(photos, completion);
        }
    }
}
