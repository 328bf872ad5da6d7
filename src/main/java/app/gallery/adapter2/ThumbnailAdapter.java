package app.gallery.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.f.c.i_2;

import app.animate.media.DebounceClickListener;
import app.ui.binding.ConstraintBinding;

import c.c.a.a.a.i.x6;
import c.f.a.g_2;
import c.f.a.m.s.k_2;

import com.taltato.animate.R;

import g.o;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public final class ThumbnailAdapter extends RecyclerView.e_2<RecyclerView.c0> {
    public final Context context;
    public final List<MediaItem> items;
    public final WeakReference<ItemSelectListener> listenerRef;

    @Override
    public void d(RecyclerView.c0 holder, int i) {
        i_2.j(holder, "holder");
        MediaItem mediaItem = items.get(i);
        ItemViewHolder itemViewHolder = (ItemViewHolder) (!(holder instanceof ItemViewHolder) ? null : holder);
        if (itemViewHolder != null) {
            i_2.j(mediaItem, "item");
            ConstraintBinding itemPhotoBinding = itemViewHolder.binding;
            if (mediaItem instanceof MediaItem.Photo) {
                MediaItem.Photo photo = (MediaItem.Photo) mediaItem;
                int imageRes = photo.index;
                // An index other than -1 is used directly as a drawable resource.
                if (imageRes != -1) {
                    itemPhotoBinding.image.setImageResource(imageRes);
                } else if (!i_2.a(photo.photoPath, "")) {
                    g_2 requestBuilder = (g_2) c.f.a.b_2.f(itemViewHolder.getOuter().context).n(photo.photoPath).b();
                    // cross-fade the loaded image in over 300 ms
                    c.f.a.i_2 transitionOptions = new c.f.a.m.u.e.c_2();
                    transitionOptions.a = new c.f.a.q.i.a_2(300, false);
                    Objects.requireNonNull(requestBuilder);
                    com.taltato.animate.R = transitionOptions;
                    // k_2.a sets the disk cache strategy for the request.
                    c.f.a.q.a_2 cachedRequest = (g_2) requestBuilder.h(k_2.a);
                    ImageView imageView = itemPhotoBinding.image;
                    i_2.i(imageView, "photo");
                    int width = imageView.getWidth();
                    ImageView imageView2 = itemPhotoBinding.image;
                    i_2.i(imageView2, "photo");
                    ((g_2) cachedRequest.n(width, imageView2.getHeight())).H(itemPhotoBinding.image);
                }
            }
        }
    }

    @Override
    public RecyclerView.c0 f(ViewGroup viewGroup, int i) {
        i_2.j(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);
        ImageView imageView = (ImageView) x6.c(inflate, R.id.photo);

        if (imageView != null) {
            // Argument order differs from PhotoGalleryAdapter; here the ImageView is passed
            // second.
            ConstraintBinding constraintBinding = new ConstraintBinding((ConstraintLayout) inflate, imageView, (ConstraintLayout) inflate);
            return new ItemViewHolder(constraintBinding);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.photo)));
        }
    }

    /**
     * The listener is held weakly so the adapter does not keep it alive.
     */
    public ThumbnailAdapter(Context context, List<MediaItem> items, WeakReference<ItemSelectListener> listenerRef) {
        super();
        i_2.j(items, "items");
        this.context = context;
        this.items = items;
        this.listenerRef = listenerRef;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    public interface ItemSelectListener {
        void onItemSelected(MediaItem media);
    }

    public final class ItemViewHolder extends RecyclerView.c0 {
        public final ConstraintBinding binding;

        public ItemViewHolder(ConstraintBinding constraintBinding) {
            super(constraintBinding.root);
            this.binding = constraintBinding;
            constraintBinding.root.setOnClickListener(new DebounceClickListener(new ClickAction()));
        }

        final class ClickAction extends g.v.b.i_2 implements g.v.a.a_2 {
            public ClickAction() {
                super(0);
            }

            @Override
            public Object e() {
                // Clicks are ignored once the listener has been collected.
                ItemSelectListener itemSelectListener = ThumbnailAdapter.this.listenerRef.get();
                if (itemSelectListener != null) {
                    ItemViewHolder itemViewHolder = ItemViewHolder.this;
                    ThumbnailAdapter adapter = itemViewHolder.getOuter();
                    // Looks up the item at the holder's current position when the click happens.
                    itemSelectListener.onItemSelected(adapter.items.get(itemViewHolder.f()));
                }
                return o.a;
            }
        }

        final ThumbnailAdapter getOuter() {
            return ThumbnailAdapter.this;
        }
    }
}
