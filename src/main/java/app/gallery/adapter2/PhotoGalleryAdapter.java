/*
 * Shows a list of GalleryPhoto items as thumbnails in a RecyclerView and reports a tapped photo to
 * a PhotoClickListener. onCreateViewHolder inflates the item layout and wraps its thumbnail view
 * in a ConstraintBinding held by a PhotoViewHolder. That holder's constructor attaches a debounced
 * click handler to the row root. onBindViewHolder loads the photo at the given position from its
 * path with Glide, center-cropped and cross-faded, into the binding's image. The adapter stores
 * the caller's list reference as given, so binding and clicks read whatever the list holds at that
 * moment.
 */
package app.gallery.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.animate.media.DebounceClickListener;
import app.photos.model.GalleryPhoto;
import app.ui.binding.ConstraintBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.taltato.animate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

public final class PhotoGalleryAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list as passed in; its size is the item count, and adapter positions index it
     * directly.
     */
    public final List<GalleryPhoto> photos;
    /**
     * Called with the photo under a row each time that row's debounced click fires.
     */
    public final PhotoClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the layout root must be
        // a ConstraintLayout or the cast below throws ClassCastException.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_gallery, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.thumbnail);

        // Fails fast with the resource name of the thumbnail ID when the layout lacks it, instead
        // of binding a row that cannot show an image.
        if (imageView != null) {
            // The inflated root fills both of the first two constructor slots, and the thumbnail
            // fills the third.
            ConstraintBinding constraintBinding = new ConstraintBinding(constraintLayout, constraintLayout, imageView);
            return new PhotoViewHolder(constraintBinding);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.thumbnail)));
        }
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        GalleryPhoto item = this.photos.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        View itemView = photoViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "this");
        // centerCrop() is applied to the request before the transition is configured.
        RequestBuilder requestBuilder = Glide.with(itemView.getContext()).load(item.photoPath).centerCrop();
        // cross-fade the loaded image in over 300 ms
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
        // into() starts the load on the recycled image view, and Glide replaces any request still
        // pending on that view.
        Objects.requireNonNull(requestBuilder);
        requestBuilder.transition(transitionOptions);
        requestBuilder.into(photoViewHolder.binding.image);
    }

    public PhotoGalleryAdapter(List<GalleryPhoto> photos, PhotoClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.photos = photos;
        this.listener = listener;
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintBinding binding;

        public PhotoViewHolder(ConstraintBinding constraintBinding) {
            super(constraintBinding.root);
            this.binding = constraintBinding;
            View root = constraintBinding.root;
            // Attached once per holder, not on every bind, so a recycled holder keeps a single
            // listener and looks up its item only when tapped.
            root.setOnClickListener(new DebounceClickListener(new ClickAction()));
        }

        final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
            public ClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                PhotoViewHolder photoViewHolder = PhotoViewHolder.this;
                PhotoGalleryAdapter adapter = photoViewHolder.getOuter();
                // The holder's current adapter position picks the photo at click time, so a row
                // moved since binding still reports its own item.
                adapter.listener.onPhotoClicked(adapter.photos.get(photoViewHolder.getAdapterPosition()));
                return Unit.INSTANCE;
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
