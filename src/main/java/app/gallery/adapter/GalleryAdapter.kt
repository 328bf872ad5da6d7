/*
 * Turns a list of GalleryItem into RecyclerView rows. Video rows show a GIF loaded through Glide,
 * a name and a volume icon, while SeeEffects rows are inflated and never bound. Layout ids serve
 * as view types, so getItemViewType chooses the layout and onCreateViewHolder inflates that same
 * id. Clicks go to an ItemListener held weakly, so once it is collected, taps do nothing. Payload
 * binds either refresh only the volume icon or restart the GIF, without reloading the row.
 */
package app.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltato.animate.R
import app.ui.binding.CardBinding
import com.taltato.animate.ui.gallery.model.VideoModel.PlaybackStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.lang.ref.WeakReference

class GalleryAdapter(
    private val context: Context,
    private val items: List<GalleryItem>,
    private val listener: WeakReference<ItemListener>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(parent: ViewGroup, val binding: CardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var item: GalleryItem? = null

        init {
            // Both handlers read the holder's current item and adapterPosition when the tap
            // happens, so a recycled holder reports what it shows now. Before the first bind, item
            // is null and taps do nothing.
            binding.volume.setOnClickListener { item?.let { listener.get()?.onVolumeClick(it, adapterPosition) } }
            binding.root.setOnClickListener { item?.let { listener.get()?.onCardClick(it) } }
        }

        fun bind(item: GalleryItem) {
            this.item = item
            when (item) {
                is GalleryItem.Video -> {
                    Glide.with(context).load(item.media.gifUrl).into(binding.videoViewGif)
                    binding.name.text = item.media.name
                    // Statuses other than PLAYING and STOPPED leave the icon image unchanged.
                    when (item.media.status) {
                        PlaybackStatus.PLAYING -> binding.videoPlay.setImageResource(R.drawable.ic_volume_on)
                        PlaybackStatus.STOPPED -> binding.videoPlay.setImageResource(R.drawable.ic_volume_off)
                        else -> Unit
                    }
                }
                GalleryItem.SeeEffects -> Unit
            }
        }

    }

    /**
     * Uses layout ids as view types; a SeeEffects row is its own empty layout and binds nothing.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun getItemViewType(position: Int) = when (items[position]) {
        is GalleryItem.Video -> R.layout.item_gallery_empty
        GalleryItem.SeeEffects -> R.layout.item_gallery_see_effects
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.item_gallery_empty -> ItemViewHolder(
            parent,
            CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        // An anonymous holder is enough here because onBindViewHolder never binds this view type.
        R.layout.item_gallery_see_effects -> object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        ) {}
        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clearing the Glide request on recycle stops a pending GIF load from landing in a view that
     * now shows a different item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ItemViewHolder)?.let { Glide.with(holder.itemView).clear(it.binding.videoViewGif) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (getItemViewType(position)) {
            R.layout.item_gallery_empty -> (holder as? ItemViewHolder)?.bind(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val item = items[position]
        when (getItemViewType(position)) {
            R.layout.item_gallery_empty -> {
                if (payloads.isEmpty()) (holder as? ItemViewHolder)?.bind(item)
                // A single-entry payload only refreshes the volume icon; any other payload restarts the GIF.
                else when ((payloads[0] as List<String>).size) {
                    1 -> (holder as? ItemViewHolder)?.let {
                        // The status comes from the item saved at the last full bind, not from
                        // items[position]. The cast to Video relies on that earlier bind having
                        // happened.
                        when ((it.item as GalleryItem.Video).media.status) {
                            PlaybackStatus.PLAYING -> it.binding.videoPlay.setImageResource(R.drawable.ic_volume_on)
                            PlaybackStatus.STOPPED -> it.binding.videoPlay.setImageResource(R.drawable.ic_volume_off)
                            else -> Unit
                        }
                    }
                    else -> (holder as? ItemViewHolder)?.let {
                        (it.binding.videoViewGif.drawable as? GifDrawable)?.stop()
                        (it.binding.videoViewGif.drawable as? GifDrawable)?.startFromFirstFrame()
                    }
                }
            }
        }
    }

    /**
     * onVolumeClick also passes the adapter position, which is the index a payload update for that
     * row would use.
     */
    interface ItemListener {
        fun onVolumeClick(item: GalleryItem, position: Int)
        fun onCardClick(item: GalleryItem)
    }
}
