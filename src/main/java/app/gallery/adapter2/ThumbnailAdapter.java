/*
 * Shows MediaItem entries as thumbnails in a RecyclerView and hands a tapped item to an
 * ItemSelectListener that is held only weakly. onCreateViewHolder inflates the photo item layout
 * into a ConstraintBinding owned by an ItemViewHolder, whose constructor wires a debounced click
 * handler to the row root. onBindViewHolder fills the image only for MediaItem.Photo entries. It
 * uses a drawable resource when the photo's index is set, and otherwise a Glide load from its
 * local path, cached on disk and sized to the image view. Because the listener sits in a
 * WeakReference, the adapter does not keep it alive, and taps are ignored once it is gone.
 */
package app.gallery.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.animate.media.DebounceClickListener;
import app.ui.binding.ConstraintBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.taltato.animate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Glide requests for path-based photos are started from this context.
     */
    public final Context context;
    public final List<MediaItem> items;
    /**
     * Weak, so get() may return null at click time once the listener has been collected.
     */
    public final WeakReference<ItemSelectListener> listenerRef;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MediaItem mediaItem = items.get(position);
        // A holder of any other type is skipped rather than cast, so binding it does nothing.
        ItemViewHolder itemViewHolder = (ItemViewHolder) (!(holder instanceof ItemViewHolder) ? null : holder);
        if (itemViewHolder != null) {
            Intrinsics.checkNotNullParameter(mediaItem, "item");
            ConstraintBinding itemPhotoBinding = itemViewHolder.binding;
            // Only photo items are drawn; other MediaItem kinds bind nothing.
            if (mediaItem instanceof MediaItem.Photo) {
                MediaItem.Photo photo = (MediaItem.Photo) mediaItem;
                int imageRes = photo.index;
                // -1 marks a photo with no drawable resource; any other value is passed straight
                // to setImageResource, and no Glide load is queued.
                if (imageRes != -1) {
                    itemPhotoBinding.image.setImageResource(imageRes);
                } else if (!Intrinsics.areEqual(photo.localPath, "")) {
                    RequestBuilder requestBuilder = Glide.with(itemViewHolder.getOuter().context).load(photo.localPath).centerCrop();
                    // cross-fade the loaded image in over 300 ms
                    DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
                    Objects.requireNonNull(requestBuilder);
                    requestBuilder.transition(transitionOptions);
                    // diskCacheStrategy sets the disk cache strategy for the request.
                    RequestBuilder cachedRequest = (RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                    ImageView imageView = itemPhotoBinding.image;
                    Intrinsics.checkNotNullExpressionValue(imageView, "photo");
                    // The image view's current width and height are passed to override() as the
                    // decode size, so the bitmap matches the cell instead of the full photo.
                    int width = imageView.getWidth();
                    ImageView imageView2 = itemPhotoBinding.image;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "photo");
                    ((RequestBuilder) cachedRequest.override(width, imageView2.getHeight())).into(itemPhotoBinding.image);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.photo);

        if (imageView != null) {
            // The inflated root fills the first and third constructor slots, and the photo view
            // fills the second.
            ConstraintBinding constraintBinding = new ConstraintBinding((ConstraintLayout) inflate, imageView, (ConstraintLayout) inflate);
            return new ItemViewHolder(constraintBinding);
        } else {
            // Reports the missing photo view by resource name instead of binding a row without an
            // image.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.photo)));
        }
    }

    public ThumbnailAdapter(Context context, List<MediaItem> items, WeakReference<ItemSelectListener> listenerRef) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.context = context;
        this.items = items;
        this.listenerRef = listenerRef;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface ItemSelectListener {
        void onItemSelected(MediaItem media);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintBinding binding;

        public ItemViewHolder(ConstraintBinding constraintBinding) {
            super(constraintBinding.root);
            this.binding = constraintBinding;
            // Set once per holder; the item is looked up by adapter position only when the row is
            // tapped.
            constraintBinding.root.setOnClickListener(new DebounceClickListener(new ClickAction()));
        }

        final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
            public ClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Null once the listener has been garbage-collected, in which case the tap does
                // nothing.
                ItemSelectListener itemSelectListener = ThumbnailAdapter.this.listenerRef.get();
                if (itemSelectListener != null) {
                    ItemViewHolder itemViewHolder = ItemViewHolder.this;
                    ThumbnailAdapter adapter = itemViewHolder.getOuter();
                    // Uses the position at click time, so a row moved since binding reports its
                    // current item.
                    itemSelectListener.onItemSelected(adapter.items.get(itemViewHolder.getAdapterPosition()));
                }
                return Unit.INSTANCE;
            }
        }

        final ThumbnailAdapter getOuter() {
            return ThumbnailAdapter.this;
        }
    }
}
