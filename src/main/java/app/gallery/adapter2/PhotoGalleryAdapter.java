package app.gallery.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.f.c.i_2;

import app.animate.media.DebounceClickListener;
import app.photos.model.GalleryPhoto;
import app.ui.binding.ConstraintBinding;

import c.c.a.a.a.i.x6;
import c.f.a.g_2;

import com.taltato.animate.R;

import g.o;

import java.util.List;
import java.util.Objects;

public final class PhotoGalleryAdapter extends RecyclerView.e_2 {
    public final List<GalleryPhoto> photos;
    public final PhotoClickListener listener;

    @Override
    public RecyclerView.c0 f(ViewGroup parent, int i) {
        i_2.j(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_gallery, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        ImageView imageView = (ImageView) x6.c(inflate, R.id.thumbnail);

        if (imageView != null) {
            ConstraintBinding constraintBinding = new ConstraintBinding(constraintLayout, constraintLayout, imageView);
            return new PhotoViewHolder(constraintBinding);
        } else {
            // Thrown when the layout has no thumbnail view.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
        }
    }

    @Override
    public int a() {
        return this.photos.size();
    }

    @Override
    public void d(RecyclerView.c0 holder, int i) {
        i_2.j(holder, "holder");
        GalleryPhoto item = this.photos.get(i);
        i_2.j(item, "item");
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        View itemView = photoViewHolder.a;
        i_2.i(itemView, "this");
        // b() is applied to the request before the transition is configured.
        g_2 requestBuilder = (g_2) c.f.a.b_2.f(itemView.getContext()).n(item.path).b();
        // cross-fade the loaded image in over 300 ms
        c.f.a.i_2 transitionOptions = new c.f.a.m.u.e.c_2();
        transitionOptions.a = new c.f.a.q.i.a_2(300, false);
        Objects.requireNonNull(requestBuilder);
        com.taltato.animate.R = transitionOptions;
        requestBuilder.H(photoViewHolder.binding.image);
    }

    public PhotoGalleryAdapter(List<GalleryPhoto> photos, PhotoClickListener listener) {
        super();
        i_2.j(photos, "photos");
        this.photos = photos;
        this.listener = listener;
    }

    public final class PhotoViewHolder extends RecyclerView.c0 {
        public final ConstraintBinding binding;

        public PhotoViewHolder(ConstraintBinding constraintBinding) {
            // Click handling is attached once here and is debounced to absorb repeated taps.
            super(constraintBinding.root);
            this.binding = constraintBinding;
            View root = constraintBinding.root;
            root.setOnClickListener(new DebounceClickListener(new ClickAction()));
        }

        final class ClickAction extends g.v.b.i_2 implements g.v.a.a_2 {
            public ClickAction() {
                super(0);
            }

            @Override
            public Object e() {
                PhotoViewHolder photoViewHolder = PhotoViewHolder.this;
                PhotoGalleryAdapter adapter = photoViewHolder.getOuter();
                // Reads the holder's position at click time, so it reflects any moves since the
                // holder was bound.
                adapter.listener.onPhotoClicked(adapter.photos.get(photoViewHolder.f()));
                return o.a;
            }
        }

        final PhotoGalleryAdapter getOuter() {
            return PhotoGalleryAdapter.this;
        }
    }

    public interface PhotoClickListener {
        void onPhotoClicked(GalleryPhoto photo);
    }
}
